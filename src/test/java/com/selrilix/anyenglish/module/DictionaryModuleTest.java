/*
 * Robolectric tests of DictionaryModule's translation overlay, run with a TranslationWebView
 * shadow: windows() lists the attached overlay views, last() gives the latest web view and
 * answer() hands it a translation. Each case shows a word through showModel, then moves the main
 * looper's clock forward in fixed steps to check when the overlay is removed or kept and what the
 * open button starts. Singletons are reset on both sides of every test, and the overlay permission
 * is granted unless a test takes it away.
 */
package com.selrilix.anyenglish.module;

import static android.os.Looper.getMainLooper;
import static com.selrilix.anyenglish.module.TranslationWebView.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.WordsApplication;
import com.selrilix.anyenglish.AppSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The rules of the overlay window: the overlay permission, its two timers, and the open button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TranslationWebView.class)
public class DictionaryModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The module belongs to the application, which Robolectric creates anew for each test.
     */
    private final DictionaryModule module = ((WordsApplication) app).getDictionaryModule();

    @Before
    public void allowOverlay() {
        AppSingletons.reset();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void resetSingletons() {
        AppSingletons.reset();
    }

    @Test
    public void withoutTheOverlayPermissionNothingIsShownOrTranslated() {
        ShadowSettings.setCanDrawOverlays(false);
        TranslationWebView before = TranslationWebView.last();
        show("apple");
        assertTrue(windows().isEmpty());
        // The same last web view as before means no new one was made, so no translation was asked
        // for.
        assertSame(before, TranslationWebView.last());
    }

    @Test
    public void theOverlayGoesTenSecondsAfterItCameOrFiveAfterTheMeaning() {
        View overlay = show("apple");
        // The overlay is shown at 0 ms: still attached at 9.9 s, gone by 10.4 s.
        idleFor(9_900);
        assertTrue(overlay.isAttachedToWindow());
        idleFor(500);
        assertFalse(overlay.isAttachedToWindow());
        // After removal it is back at translationY 0, so a later showing starts in place.
        assertEquals(0f, overlay.getTranslationY(), 0f);

        // The same view is shown again. With the meaning at 3 s, it is still attached at 7.9 s and
        // gone by 8.4 s: five seconds after the meaning come before ten after showing.
        show("apple");
        idleFor(3_000);
        answer("Apfel");
        idleFor(4_900);
        assertTrue(overlay.isAttachedToWindow());
        idleFor(500);
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void aWordShownWhileTheOverlaySlidesOutStays() {
        View overlay = show("apple");
        // Close starts the slide out; a new word shown during it must cancel the slide and leave
        // the overlay in place.
        overlay.findViewById(R.id.close).performClick();
        show("pear");
        idleFor(500);
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(0f, overlay.getTranslationY(), 0f);
    }

    @Test
    public void theOpenButtonOpensThePopupOnlyWithAMeaningAndOnce() {
        View overlay = show("apple");
        // Without a meaning yet, the button starts nothing.
        overlay.findViewById(R.id.open).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        show("apple");
        answer("Apfel");
        overlay.findViewById(R.id.open).performClick();
        // Two clicks must start a single activity; the second read of started activities finds
        // none.
        overlay.findViewById(R.id.open).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private View show(String word) {
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.setWord(word);
        // The translation is empty, so the meaning only arrives through answer().
        model.setTranslation("");
        module.showModel(model);
        // Idling for zero runs the tasks showModel posted, without moving the clock.
        idleFor(0);
        return windows().isEmpty() ? null : windows().get(0);
    }

    private static void answer(String translation) {
        // Passes the source and target languages, the translation, and an empty last argument to
        // the latest web view.
        TranslationWebView.last().answer("English", "German", translation, "");
    }

    private static void idleFor(long millis) {
        // Moves the virtual clock forward and runs every main-looper task due by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
