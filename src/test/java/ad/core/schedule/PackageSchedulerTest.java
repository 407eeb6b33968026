/*
 * Tests package targeting against a local AdServer. setUp installs two packages in the shadow
 * package manager, fills the ad data so requests carry publisher 10 and media 20, and sets up the
 * scheduler. tearDown cancels the schedule, stops the server and resets the singletons. The tests
 * cover the request-to-store path, the and/or rule on its own, and that nothing is requested while
 * targeting is off. ScheduleConfig.enabled is static, so each test that depends on it sets it
 * itself.
 */
package ad.core.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ellevio.man.data.AdData;

import com.selrilix.anyenglish.AppSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import ad.core.load.AdPackageStore;
import adserver.AdServer;
import adserver.Loop;

@RunWith(RobolectricTestRunner.class)
public class PackageSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdData adData = new AdData();
    private final PackageScheduler scheduler = new PackageScheduler();
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdServer().pointSdkAtIt();
        adData.setBasicInfo("1", "1", 10, 20, 30, "store", "app", "App", 320, 50);
        install("com.example.game");
        install("com.example.music");
        scheduler.init(context, adData);
    }

    @After
    public void tearDown() {
        scheduler.cancelSchedule();
        server.stop();
        AppSingletons.reset();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only these two packages are installed; every other name in the tests counts as absent.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedPackagesPickTheAdGroups() throws Exception {
        // group, target packages, filter packages, and_yn
        server.addAdGroup(10, 20, 30, "101", "com.example.game", "", "1");
        // 102 targets an absent package and 104 filters out an installed one, so both drop out;
        // 101 matches, and 103 needs both of its installed packages because and_yn is 1.
        server.addAdGroup(10, 20, 30, "102", "com.example.absent", "", "1");
        server.addAdGroup(10, 20, 30, "103", "com.example.game^com.example.music", "", "1");
        server.addAdGroup(10, 20, 30, "104", "", "com.example.music", "1");
        // Group 201 is under 31 rather than 30 and targets an absent package; it must not be among
        // the kept numbers, yet the stored package info is expected to hold it.
        server.addAdGroup(10, 20, 31, "201", "com.example.absent", "", "1");
        PackageScheduler.ScheduleConfig.enabled = true;
        AtomicInteger complete = new AtomicInteger();

        scheduler.enableSchedule(false, complete::incrementAndGet);
        Loop.until(() -> complete.get() == 1);

        assertTrue(server.lastQuery("/pkg_ag_list.mezzo/").startsWith("a_publisher=10&a_media=20&"));
        // The kept group numbers are joined with $ in the order the server listed them.
        assertEquals("101$103", AdPackageStore.getAdgroupNo(context, adData));
        assertTrue(AdPackageStore.getPkgInfo(context, adData).contains("\"ad_group_no\":\"201\""));
    }

    @Test
    public void andOrRulesForTargetsAndFilters() {
        // "1" marks a target list and the flag picks and (true) or or (false): game and music are
        // both installed, so and passes; absent breaks and; or needs only music.
        assertTrue(scheduler.checkPackageRule(context, "1", "com.example.game^com.example.music", true));
        assertFalse(scheduler.checkPackageRule(context, "1", "com.example.game^com.example.absent", true));
        assertTrue(scheduler.checkPackageRule(context, "1", "com.example.absent^com.example.music", false));
        // A filter passes unless its packages are installed: all of them with and, any with or.
        assertTrue(scheduler.checkPackageRule(context, "0", "com.example.game^com.example.absent", true));
        assertFalse(scheduler.checkPackageRule(context, "0", "com.example.game^com.example.absent", false));
    }

    @Test
    public void targetingOffMakesNoRequest() throws Exception {
        // enabled is switched off here because the other test sets it on; idling a whole second
        // then shows that no list request went out.
        PackageScheduler.ScheduleConfig.enabled = false;
        scheduler.enableSchedule(false, null);
        Loop.idleFor(1000);
        assertEquals(0, server.hits("/pkg_ag_list.mezzo/"));
    }
}
