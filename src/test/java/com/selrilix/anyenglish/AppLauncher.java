package com.selrilix.anyenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import com.selrilix.anyenglish.service.ClipboardService;

import ad.banner.AdBannerView;
import ad.core.ApiConstants;
import adserver.AdServer;
import adserver.ContentPage;
import downloadserver.DownloadServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The start command: runs the app under Robolectric as its host. Launches the manifest's launcher activity
 * with the manifest's Application, follows the activities it starts, and takes the user actions given in
 * -Dactions (separated by ';'): click:ID (click:ID@TEXT, the view in the list row showing TEXT; on an ad, a tap on
 * the ad), type:ID=TEXT, swipe:ID (a finger drawn right to left), back, broadcast:ACTION, tap:TEXT (the view showing
 * TEXT), scroll:PX (the first scrollable view), wait:MS (lets background work end), copy:TEXT (copies TEXT to the
 * clipboard, as another app would; the system first runs the ClipboardService job the app enqueued),
 * notification:ID (presses a view of the last posted word notification); an id or a text is looked for on a
 * showing dialog first. When the current activity finishes, the one below it goes on, as on a device. After the
 * start and after each action it prints the visible texts (and a showing dialog's, an overlay window's, the shown
 * ads', and those of the notifications posted, the pages loaded and the words spoken since the step before) and
 * saves a screenshot under target/screenshots/.
 * The extra images download is served by stubs/downloadserver from the built assets, the ads by stubs/adserver,
 * whose content pages are played as adserver.ContentPage plays them; a speech engine starts at once.
 * Run: mvn -q test -Dtest=AppLauncher -Dactions="click:start;back"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppLauncher.Page.class, AppLauncher.Speech.class})
public class AppLauncher {
    /** How long the main looper runs with nothing new to answer before a step is reported. */
    private static final long QUIET_MS = 300;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Runs the app's AsyncTasks, so that a step is reported once they end. */
    private final PausedExecutorService background = new PausedExecutorService();
    private Activity current;
    private int step;
    private boolean clipboardServiceRunning;
    private final Set<Notification> notificationsReported = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Robolectric's WebView, noting the addresses the app's WebViews load; an ad content page is played as its
     * script would on load: it fetches its ad and reports it.
     */
    @Implements(WebView.class)
    public static class Page extends ContentPage {
        static final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            if (url.startsWith(ApiConstants.CONTENTS_URL)) {
                try {
                    answer();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            } else if (!url.isEmpty() && !url.startsWith("javascript:")) {
                loaded.add(url);
            }
        }
    }

    /** Robolectric's TextToSpeech, with each instance kept, so that its engine can report that it started. */
    @Implements(TextToSpeech.class)
    public static class Speech extends ShadowTextToSpeech {
        static final List<Speech> made = new ArrayList<>();
        private boolean started;
        private int spokenReported;

        @Implementation
        @Override
        protected void __constructor__(android.content.Context context, TextToSpeech.OnInitListener listener,
                String engine, String packageName, boolean useFallback) {
            super.__constructor__(context, listener, engine, packageName, useFallback);
            made.add(this);
        }
    }

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        new DownloadServer(new File("target/android/assets")).pointAppAt("/db/thumbnails.db");
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The device has a mail app
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        AdServer ads = new AdServer().pointSdkAtIt();
        ads.addToAdList("banner", "10,20,30");
        ads.addToAdList("half_banner", "10,20,32");
        ads.addToAdList("ending", "10,20,31");
        System.out.println("application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("the manifest has no launcher activity yet: the start ends at the application");
            return;
        }
        main.setComponent(new ComponentName(app, launchers.get(0).activityInfo.name));
        start(main);
        settle();
        report("start");
        String actions = System.getProperty("actions", "");
        for (String action : actions.split(";")) {
            if (action.isBlank()) continue;
            act(action.trim());
            report(action.trim());
        }
    }

    /**
     * Starts an activity over the current one, which pauses and stops (and finishes, when the manifest keeps it out
     * of the history), as on a device; CLEAR_TASK first ends all the others, CLEAR_TOP an earlier instance of the
     * same activity and those over it.
     */
    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int clearFrom = activities.size();
        for (int i = 0; i < activities.size(); i++) {
            boolean sameClass = activities.get(i).get().getClass() == cls;
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && sameClass) {
                clearFrom = i;
                break;
            }
        }
        while (activities.size() > clearFrom) activities.remove(activities.size() - 1).close();
        ActivityController<? extends Activity> below = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (below != null) below.pause();
        activities.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) {
            below.stop();
            if ((below.get().getPackageManager().getActivityInfo(below.get().getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0) below.get().finish();
        }
        current = activities.get(activities.size() - 1).get();
    }

    /** Runs the main looper, answering what the system and the user would, until nothing new comes for a while. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + QUIET_MS;
        for (long limit = end + 15000; System.currentTimeMillis() < Math.min(end, limit); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (answer()) end = System.currentTimeMillis() + QUIET_MS;
        }
    }

    /**
     * Answers one thing, if there is one: the AsyncTasks started (run), a permission prompt as a user who allows
     * it, the system's overlay permission screen as a user who allows it there and comes back, an activity started
     * (followed) or an intent for another app (printed), an activity finished (the one below the current one goes
     * on), a speech engine asked for. Returns whether it answered anything.
     */
    private boolean answer() throws Exception {
        if (background.runAll() > 0) return true;
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request != null && current.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            System.out.println("permission allowed: " + String.join(", ", request.requestedPermissions));
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return true;
        }
        Intent next = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
            ShadowSettings.setCanDrawOverlays(true);
            System.out.println("overlay permission allowed in the system settings");
            shadowOf(current).receiveResult(next, Activity.RESULT_CANCELED, null);
            return true;
        }
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return true;
        if (next != null && next.getComponent() == null) {
            Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
            String detail = shared != null ? shared.getStringExtra(Intent.EXTRA_TEXT) : next.getDataString();
            System.out.println("started: " + next.getAction() + (detail == null ? "" : " " + detail));
            return true;
        }
        if (next != null) {
            System.out.println("started: " + next.getComponent().getClassName());
            start(next);
            return true;
        }
        for (int i = activities.size() - 2; i >= 0; i--) {
            if (activities.get(i).get().isFinishing()) {
                activities.remove(i).close();
                return true;
            }
        }
        if (current.isFinishing() && activities.size() > 1) {
            ActivityController<? extends Activity> finished = activities.remove(activities.size() - 1);
            finished.pause();
            current = activities.get(activities.size() - 1).restart().resume().get();
            finished.close();
            return true;
        }
        for (Speech speech : Speech.made) {
            if (!speech.started && speech.getOnInitListener() != null) {
                speech.started = true;
                speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
                return true;
            }
        }
        return false;
    }

    private void act(String action) throws Exception {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        switch (verb) {
            case "click":
                View clicked = find(arg);
                ContentPage ad = adPage(clicked);
                if (ad != null) ad.click();
                else clicked.performClick();
                break;
            case "notification":
                Notification posted = shadowOf(current.getSystemService(NotificationManager.class)).getNotification(WordNotification.ID);
                if (posted == null) throw new IllegalArgumentException("no word notification is posted");
                WordNotification.show(current.getApplicationContext(), posted).findViewById(id(arg)).performClick();
                break;
            case "type":
                String[] idText = arg.split("=", 2);
                ((EditText) find(idText[0])).setText(idText[1]);
                break;
            case "swipe":
                swipe(find(arg));
                break;
            case "tap":
                View view = findText(top(), arg);
                if (view == null) throw new IllegalArgumentException("no view shows " + arg);
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    list.performItemClick(view, list.getPositionForView(view), 0);
                } else {
                    view.performClick();
                }
                break;
            case "scroll":
                scrollable(current.getWindow().getDecorView()).scrollBy(0, Integer.parseInt(arg));
                break;
            case "wait":
                for (long end = System.currentTimeMillis() + Long.parseLong(arg); System.currentTimeMillis() < end; Thread.sleep(20)) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                break;
            case "back":
                current.onBackPressed();
                break;
            case "copy":
                if (!clipboardServiceRunning) {
                    Robolectric.buildService(ClipboardService.class).create();
                    clipboardServiceRunning = true;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                current.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", arg));
                break;
            case "broadcast":
                current.sendBroadcast(new Intent(arg).setPackage(current.getPackageName()));
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        settle();
    }

    /** Draws a finger across the view from right to left, then lets a second pass so that the page settles. */
    private void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.9f, to = view.getWidth() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The window on top: a showing dialog, else the current activity's. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The windows the app shows over other apps (the quick dictionary). */
    private List<View> overlays() {
        List<View> overlays = new ArrayList<>();
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(current.getSystemService(WindowManager.class))).getViews()) {
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) overlays.add(window);
        }
        return overlays;
    }

    /** The id of a name, the app's ids first, then the framework's (button1, ...). */
    private int id(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        return id != 0 ? id : current.getResources().getIdentifier(idName, "id", "android");
    }

    /**
     * Finds a view on the top window by its id name, then on an overlay window; ID@TEXT finds it in the list row
     * that shows TEXT.
     */
    private View find(String arg) {
        String[] idRow = arg.split("@", 2);
        int id = id(idRow[0]);
        View within = top();
        if (idRow.length == 2) {
            within = findText(top(), idRow[1]);
            if (within == null) throw new IllegalArgumentException("no view shows " + idRow[1]);
            while (within.findViewById(id) == null && within.getParent() instanceof View) within = (View) within.getParent();
        }
        View view = id == 0 ? null : within.findViewById(id);
        for (View overlay : overlays()) if (view == null && id != 0) view = overlay.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + arg + " on " + current.getClass().getSimpleName());
        return view;
    }

    /** The ad content page shown in this view, if any. */
    private ContentPage adPage(View view) {
        if (view instanceof WebView) {
            ContentPage page = Shadow.extract(view);
            return ContentPage.pages.contains(page) ? page : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ContentPage page = adPage(((ViewGroup) view).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }

    /** The shown ad banners under this view that hold their page. */
    private static void ads(View view, List<AdBannerView> ads) {
        if (!view.isShown()) return;
        if (view instanceof AdBannerView && ((AdBannerView) view).getChildCount() > 0) ads.add((AdBannerView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) ads(((ViewGroup) view).getChildAt(i), ads);
    }

    private static View scrollable(View view) {
        if (view.isShown() && (view.canScrollVertically(1) || view.canScrollVertically(-1))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void report(String label) throws Exception {
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + label + "] " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : "") + ": " + texts);
        if (top() != root) {
            List<String> dialogTexts = new ArrayList<>();
            collect(top(), dialogTexts);
            System.out.println("  dialog: " + dialogTexts);
        }
        for (View window : overlays()) {
            List<String> overlayTexts = new ArrayList<>();
            collect(window, overlayTexts);
            System.out.println("  overlay: " + overlayTexts);
        }
        List<AdBannerView> ads = new ArrayList<>();
        ads(top(), ads);
        if (top() != root) ads(root, ads);
        for (AdBannerView ad : ads) {
            System.out.println("  " + current.getResources().getResourceEntryName(((View) ad.getParent()).getId()) + ": ad shown");
        }
        for (Notification notification : shadowOf(current.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (!notificationsReported.add(notification)) continue;
            List<String> notificationTexts = new ArrayList<>();
            if (notification.contentView != null) {
                collect(WordNotification.show(current.getApplicationContext(), notification), notificationTexts);
            } else {
                notificationTexts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
                notificationTexts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
            System.out.println("  notification: " + notificationTexts);
        }
        for (String page : Page.loaded) System.out.println("  page: " + page);
        Page.loaded.clear();
        for (Speech speech : Speech.made) {
            List<String> spoken = speech.getSpokenTextList();
            for (; speech.spokenReported < spoken.size(); speech.spokenReported++) {
                System.out.println("  spoken: " + spoken.get(speech.spokenReported));
            }
        }
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top() != root) {
            canvas.drawColor(0x99000000);
            canvas.translate((w - top().getWidth()) / 2f, (h - top().getHeight()) / 2f);
            top().draw(canvas);
        }
        File file = new File("target/screenshots/step-" + (step++) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
