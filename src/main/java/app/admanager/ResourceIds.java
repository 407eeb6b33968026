package app.admanager;

import com.selrilix.anyenglish.R;

/**
 * The ad-manager module's resource ids, which in the merged app are the app's own.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class LayoutRes {
        public static final int ad_layout = R.layout.ad_layout;
        /** The panel ActionPanel inflates is the ad layout that AdLayoutBinding binds. */
        public static final int ACTION_PANEL = ad_layout;

        private LayoutRes() {
        }
    }

    public static final class IdRes {
        public static final int title_text = R.id.title_text;
        public static final int main = R.id.main;
        public static final int action_button = R.id.action_button;
        public static final int divider = R.id.divider;
        public static final int close_button = R.id.close_button;

        private IdRes() {
        }
    }
}
