package com.awesome.admanager.data;

/**
 * One entry of an ad list, as the list server sends it: the ad network's key ("publisher,media,section"
 * for ManPlus) and the kind of ad.
 */
public class Ad {
    public String key;
    public AdType type;
}
