/*
 * Stand-in for the R class of the Cauly ad SDK (com.fsn.cauly), which no registry here serves.
 * As in a merged app, the library's symbols that the app's code reads hold the ids of the app's
 * own resource table.
 */
package com.fsn.cauly;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int cancel = com.selrilix.anyenglish.R.id.cancel;
        public static final int icon = com.selrilix.anyenglish.R.id.icon;
        public static final int image = com.selrilix.anyenglish.R.id.image;
        public static final int start = com.selrilix.anyenglish.R.id.start;
        public static final int text = com.selrilix.anyenglish.R.id.text;
        public static final int title = com.selrilix.anyenglish.R.id.title;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = com.selrilix.anyenglish.R.string.app_name;

        private string() {
        }
    }
}
