/*
 * Parcelable image record for a word, exposing raw bytes for several renditions plus a
 * type-selected variant.
 */
package com.selrilix.anyenglish.model;

import android.os.Parcelable;

public interface WordImage extends Parcelable
{

    long getId();

    String getWord();

    byte[] getImageBytes(int type);

    byte[] getPreviewBytes();

    byte[] getFullImageBytes();

    byte[] getThumbnailBytes();

    byte[] getSourceBytes();
}
