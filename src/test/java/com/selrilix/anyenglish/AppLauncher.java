package com.selrilix.anyenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import com.selrilix.anyenglish.service.ClipboardService;

import downloadserver.DownloadServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the app under Robolectric as its host. Launches the manifest's launcher activity
 * with the manifest's Application, follows the activities it starts, and takes the user actions given in
 * -Dactions (separated by ';'): click:ID, type:ID=TEXT, swipe:ID (a finger drawn right to left), back,
 * broadcast:ACTION, tap:TEXT (the view showing TEXT), scroll:PX (the first scrollable view), wait:MS (lets
 * background work end), copy:TEXT (copies TEXT to the clipboard, as another app would; the system first runs the
 * ClipboardService job the app enqueued); an id or a text is looked for on a showing dialog first. After the start
 * and after each action it prints the visible texts (and a showing dialog's, and an overlay window's) and saves a
 * screenshot under target/screenshots/.
 * The extra images download is served by stubs/downloadserver from the built assets.
 * Run: mvn -q test -Dtest=AppLauncher -Dactions="click:start;back"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private Activity current;
    private int step;
    private boolean clipboardServiceRunning;

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        new DownloadServer(new File("target/android/assets")).pointAppAt("/db/thumbnails.db");
        System.out.println("application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("the manifest has no launcher activity yet: the start ends at the application");
            return;
        }
        main.setComponent(new ComponentName(app, launchers.get(0).activityInfo.name));
        start(main);
        report("start");
        String actions = System.getProperty("actions", "");
        for (String action : actions.split(";")) {
            if (action.isBlank()) continue;
            act(action.trim());
            report(action.trim());
        }
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
    }

    /**
     * Runs the main looper, answers a permission prompt as a user who allows it, answers the system's overlay
     * permission screen as a user who allows it there and comes back, and follows each activity the current
     * one starts.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null && current.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                System.out.println("permission allowed: " + String.join(", ", request.requestedPermissions));
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                ShadowSettings.setCanDrawOverlays(true);
                System.out.println("overlay permission allowed in the system settings");
                shadowOf(current).receiveResult(next, Activity.RESULT_CANCELED, null);
                continue;
            }
            if (next == null || next.getComponent() == null) return;
            System.out.println("started: " + next.getComponent().getClassName());
            start(next);
        }
    }

    private void act(String action) throws Exception {
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        switch (verb) {
            case "click":
                find(arg).performClick();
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

    /**
     * Finds a view on the top window by its id name, the app's ids first, then the framework's (button1, ...);
     * then on an overlay window.
     */
    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        if (id == 0) id = current.getResources().getIdentifier(idName, "id", "android");
        View view = id == 0 ? null : top().findViewById(id);
        for (View overlay : overlays()) if (view == null && id != 0) view = overlay.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on " + current.getClass().getSimpleName());
        return view;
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
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
