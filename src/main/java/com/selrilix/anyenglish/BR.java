package com.selrilix.anyenglish;

/**
 * Ids of the binding variables, the same numbers DataBinderMapperImpl.VariableNames names and the
 * binding classes pass to notifyPropertyChanged.
 */
public class BR {
    public static final int _all = 0;
    public static final int book = 1;
    public static final int callback = 2;
    public static final int dictionary = 3;
    public static final int isSleepMode = 4;
    public static final int search = 5;
    public static final int setting = 6;
    public static final int translation = 7;
    public static final int word = 8;
    public static final int wordImage = 9;
}
