/*
 * Runs AdBannerView under Robolectric with ContentPage as a shadow that records each content page
 * the banner opens. The single test follows one banner from its ad request, through the encrypted
 * query it sends and the success event, to a single impression once it is visible and resumed, and
 * then to the host's pause and resume reaching the page. Each test gets a fresh activity with the
 * banner attached, and tearDown stops the server and resets AppSingletons so no state carries over
 * to the next test.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ellevio.man.data.AdData;

import com.selrilix.anyenglish.AppSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.api.AdEventListener;
import ad.core.ApiConstants;
import ad.core.Crypto;
import adserver.AdServer;
import adserver.ContentPage;
import adserver.Loop;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContentPage.class)
public class AdBannerViewTest {
    /**
     * Each listener callback adds one line here, so the test can assert the exact events and their
     * order.
     */
    private final List<String> events = new ArrayList<>();
    private AdServer server;
    private Activity activity;
    private AdBannerView banner;

    private final AdEventListener listener = new AdEventListener() {
        public void onAdError(Object c, String id, String reason, String key, String value) { events.add("error " + reason); }
        public void onAdFail(Object c, String id, String reason, String key, String value) { events.add("fail " + reason); }
        public void onImpression(Object c, String id) { events.add("impression " + id); }
        public void onAdSuccess(Object c, String id, String reason, String key, String value) { events.add("success " + key); }
        public void onAdEvent(Object c, String id, String reason, String key, String value) { events.add("event " + reason); }
    };

    @Before
    public void setUp() throws Exception {
        server = new AdServer().pointSdkAtIt();
        // The recorded pages are kept in a static list, so it is cleared before each test.
        ContentPage.pages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        banner = new AdBannerView(activity);
        banner.attachToView(root);
        // This is 320 by 50, the same size as the ad data, and the query must carry i_banner_w=320
        // and i_banner_h=50.
        banner.setLayoutParams(new FrameLayout.LayoutParams(320, 50));
    }

    @After
    public void tearDown() {
        banner.onDestroy();
        server.stop();
        AppSingletons.reset();
    }

    @Test
    public void bannerLoadsItsAdQueryAndReportsOneImpressionOnceVisible() throws Exception {
        AdData adData = new AdData();
        // The numbers 10, 20 and 30 come back in the query as a_publisher, a_media and a_section,
        // "Host App" as d_app_name=Host+App, and 320 by 50 as the banner size.
        adData.setBasicInfo("banner1", "1", 10, 20, 30, "https://store.example/app", "com.example.host", "Host App", 320, 50);
        banner.setupAd(adData, listener);

        banner.checkAndRequestAd(new Handler(Looper.getMainLooper()));
        // This waits until the banner has opened exactly one page.
        Loop.until(() -> ContentPage.pages.size() == 1);

        // The advertising id lookup fails without Play services, so no d_adid is sent.
        Uri page = Uri.parse(ContentPage.pages.get(0).url());
        assertTrue(page.toString().startsWith(ApiConstants.CONTENTS_URL + "?base="));
        // The base parameter holds the encrypted query, and decrypting it gives the plain
        // parameters checked below.
        String query = Crypto.decrypt(page.getQueryParameter("base"), true);
        assertTrue(query, query.startsWith("a_publisher=10&a_media=20&a_section=30&d_app_name=Host+App&d_app_id=com.example.host&"));
        assertTrue(query, query.contains("&i_banner_w=320&i_banner_h=50&"));
        assertTrue(query.contains("&d_os_index=3&"));
        assertFalse(query.contains("d_adid="));

        // Once the page is answered, the listener's only event is a success with key 200.
        ContentPage.pages.get(0).answer();

        // A hidden banner reports no impression, even after three seconds.
        banner.setVisibility(View.INVISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("success 200"), events);

        banner.setVisibility(View.VISIBLE);
        banner.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A second resume and another three seconds still leave one impression, so the impression
        // is reported only once.
        banner.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("success 200", "impression banner1"), events);

        // The host's pause pauses the ad's page, and its resume resumes it.
        banner.onPause();
        banner.onResume();
        assertTrue(ContentPage.pages.get(0).wasOnResumeCalled());
    }
}
