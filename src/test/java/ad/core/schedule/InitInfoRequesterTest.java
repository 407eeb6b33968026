/*
 * Tests the init-info requester against a local AdServer. setUp points the SDK at a fresh server
 * and gives a new requester a context and ad data. tearDown cancels its schedule, stops the server
 * and resets the app singletons, so no timer or stored answer carries into the next test. One test
 * follows a single fetch from its query through parsing and storage to the settings it applies.
 * The other checks that a stored answer's conf period times the next request.
 */
package ad.core.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ellevio.man.data.AdData;

import com.selrilix.anyenglish.AppSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import ad.callback2.AdWebView;
import ad.core.load.AdInitInfoStore;
import adserver.AdServer;
import adserver.Loop;

@RunWith(RobolectricTestRunner.class)
public class InitInfoRequesterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdServer server;
    private InitInfoRequester requester;

    @Before
    public void setUp() throws Exception {
        server = new AdServer().pointSdkAtIt();
        requester = new InitInfoRequester();
        requester.setup(context, new AdData());
    }

    @After
    public void tearDown() {
        requester.cancelSchedule();
        server.stop();
        AppSingletons.reset();
    }

    @Test
    public void initInfoIsFetchedParsedStoredAndApplied() throws Exception {
        // The server's fields are strings; the assertions below expect them back as the enabled
        // flag, a 7-minute period and a 2500 response time.
        server.pkgTargetUse = "1";
        server.pkgTargetPeriod = "7";
        server.responseTime = "2500";
        AtomicInteger finished = new AtomicInteger();

        // The callback counts finished requests; Loop.until runs the main looper, where answers
        // arrive, until it has run once.
        requester.startRequests(false, finished::incrementAndGet);
        Loop.until(() -> finished.get() == 1);

        // The 600000 checks rely on the server's default conf period, which this test leaves
        // unset.
        assertEquals("d_os_index=3&i_response_format=json", server.lastQuery("/init_info.mezzo/"));
        assertEquals("600000", requester.initInfo.getConfPeriod());
        assertTrue(AdInitInfoStore.getInitInfo(context).contains("\"conf_period\":\"600000\""));
        assertTrue(PackageScheduler.ScheduleConfig.enabled);
        assertEquals(7L, PackageScheduler.ScheduleConfig.periodMinutes);
        assertEquals(2500, AdWebView.responseTime);
    }

    @Test
    public void confPeriodTimesTheNextRequest() throws Exception {
        // The first answer's period, 300 ms, times the second request; the second answer's is ten minutes.
        server.confPeriod = "300";
        // The callback switches the server to the ten-minute period after a request ends, so the
        // second answer stops further requests within the wait and the count stays at two.
        requester.startRequests(true, () -> server.confPeriod = "600000");
        Loop.until(() -> AdInitInfoStore.getInitInfo(context).contains("\"conf_period\":\"600000\""));
        requester.cancelSchedule();
        assertEquals(2, server.hits("/init_info.mezzo/"));

        // A stored answer whose period has not passed: a new start waits for the rest of it.
        InitInfoRequester next = new InitInfoRequester();
        next.setup(context, new AdData());
        // loadInitInfo reads the ten-minute answer stored above, so the new start only schedules a
        // later request; idling runs nothing that is due, and the hit count stays two.
        next.loadInitInfo();
        next.startRequests(true, null);
        // The private scheduledTask field is read by reflection to learn that the delayed request
        // has been set up.
        Loop.until(() -> ReflectionHelpers.getField(next, "scheduledTask") != null);
        shadowOf(Looper.getMainLooper()).idle();
        next.cancelSchedule();
        assertEquals(2, server.hits("/init_info.mezzo/"));
    }
}
