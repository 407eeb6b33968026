/*
 * Stand-in for the R class of the AdFit ad SDK (com.kakao.adfit.ads), which no registry here
 * serves. As in a merged app, the library's symbol that the app's code reads holds the id of the
 * app's own resource table.
 */
package com.kakao.adfit.ads;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int root = com.selrilix.anyenglish.R.id.root;

        private id() {
        }
    }
}
