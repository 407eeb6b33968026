/*
 * Parcelable read-only word record with id, text, keyword, pronunciation and owning book id,
 * redeclaring equals and toString.
 */
package com.selrilix.anyenglish.model;

import android.os.Parcelable;

public interface Word extends Parcelable
{

    long getId();

    String getWord();

    String getKeyword();

    String getPronunciation();

    long getBookId();

    @Override
    boolean equals(Object o);

    @Override
    String toString();
}
