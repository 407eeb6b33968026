/*
 * Tests BannerAdManager's banner path against a local AdServer stub, with every WebView played as
 * ContentPage. A banner load fetches its ad list and opens a content page, and the banner is added
 * to the container only once that page answers. From there, a click in the page must open the
 * landing page in a browser and a close event must empty the banner. A failing ad hands on down
 * the list until the round ends. ContentPage.pages is static and is cleared in setUp so page
 * counts start at zero.
 */
package com.awesome.admanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.selrilix.anyenglish.AppSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ad.banner.AdBannerView;
import ad.callback2.AdJsBridge;
import adserver.AdServer;
import adserver.ContentPage;
import adserver.Loop;
import app.dictionary.promo.BannerAdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContentPage.class)
public class AdManagerTest {
    private AdServer server;
    private Activity activity;
    private FrameLayout container;
    /** Held as the activities hold theirs: the list's stored-listener is only weakly referenced. */
    private AdManager adManager;

    @Before
    public void setUp() throws Exception {
        // AdLoader's Retrofit client keeps the list address it was last given: this test's server is given.
        AppSingletons.reset();
        server = new AdServer().pointSdkAtIt();
        ContentPage.pages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The container is the activity's content view, so the banner is attached to a live
        // window.
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Stopping the server and resetting keeps the next test from reaching this one's server
        // through the SDK's stored address.
        server.stop();
        AppSingletons.reset();
    }

    private ContentPage showBanner() throws Exception {
        // With the flag false, loadBanner reads the "banner" list, as the single hit on
        // /adlist/banner confirms.
        server.addToAdList("banner", "10,20,30");
        adManager = BannerAdManager.getInstance(activity).loadBanner(activity, container, false);

        Loop.until(() -> ContentPage.pages.size() == 1);
        assertEquals(1, server.hits("/adlist/banner"));
        // The container stays empty until the page answers.
        assertEquals(0, container.getChildCount());
        ContentPage page = ContentPage.pages.get(0);
        page.answer();
        Loop.until(() -> container.getChildCount() == 1);
        return page;
    }

    @Test
    public void clickOpensTheAdsLandingPageThroughAdTrackerAndReleasesTheBanner() throws Exception {
        ContentPage page = showBanner();
        AdBannerView banner = (AdBannerView) container.getChildAt(0);

        // The page's own click tracking proves nothing of the SDK: what counts is the browser AdTracker starts.
        page.click();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Masking checks that NEW_TASK is set regardless of other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(server.url() + "/landing", opened.getDataString());
        // After the click the banner is expected to let go of its page.
        Loop.until(() -> banner.getChildCount() == 0);
    }

    @Test
    public void closeFromThePageReleasesTheBanner() throws Exception {
        ContentPage page = showBanner();
        AdBannerView banner = (AdBannerView) container.getChildAt(0);

        ((AdJsBridge) page.getJavascriptInterface("AdJsBridge")).adEvent("close", "200", "");
        Loop.until(() -> banner.getChildCount() == 0);
    }

    @Test
    public void failedAdsHandOnDownTheListUntilTheFailureHandlerEndsTheRound() throws Exception {
        server.addToAdList("half_banner", "10,20,30");
        server.addToAdList("half_banner", "10,20,31");
        // With noAd set, every page answer reports a failure, so the manager keeps moving down the
        // list.
        server.noAd = true;
        adManager = BannerAdManager.getInstance(activity).loadBanner(activity, container, true);

        // AdLoader serves size * 2 - 1 ads: 30, 31, 30; then AdFailureHandler ends the round.
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Copied because the lambda needs an effectively final value; the wait for page i is
            // for i + 1 pages.
            int loaded = i + 1;
            Loop.until(() -> ContentPage.pages.size() == loaded);
            ContentPage.pages.get(i).answer();
            // Prefixing "?" lets Uri parse the raw query string and read the section each request
            // asked for.
            sections.add(Uri.parse("?" + server.lastQuery("/get_ad.mezzo/")).getQueryParameter("a_section"));
        }
        // Idling a further 500 ms shows that no fourth page opens after the round ends.
        Loop.idleFor(500);
        assertEquals(List.of("30", "31", "30"), sections);
        assertEquals(3, ContentPage.pages.size());
        assertEquals(0, container.getChildCount());
    }
}
