/*
 * Three user tiers, declared in the order premium, beginner, normal.
 */
package com.selrilix.anyenglish.model;

public enum USER {
    PREMIUM, BEGINNER, NORMAL

}
