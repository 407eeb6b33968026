/*
 * Parcelable read-only view of a dictionary entry: id, name, description, source URL and
 * translation list.
 */
package com.selrilix.anyenglish.model;

import android.os.Parcelable;

import java.util.List;

public interface Dictionary extends Parcelable
{

    int getId();

    String getDescription();

    String getSourceUrl();

    String getName();

    List<String> getTranslations();
}
