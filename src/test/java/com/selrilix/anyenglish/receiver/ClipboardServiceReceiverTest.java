/*
 * Takes the repeating alarm the application scheduled when it was created and checks its
 * one-minute interval. It then fires the alarm's PendingIntent twice. With
 * ClipboardService.workerThread set to a running thread, nothing is started. With an unstarted
 * thread, ClipboardService is started. The static field is cleared after the test, so later tests
 * do not inherit it.
 */
package com.selrilix.anyenglish.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.selrilix.anyenglish.service.ClipboardService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The keep-alive alarm the application sets, and what its broadcast starts. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheWorker() {
        ClipboardService.workerThread = null;
    }

    @Test
    public void theAlarmRestartsClipboardServiceWhenItsWorkerIsNotAlive() throws Exception {
        // The test schedules nothing itself, so the next alarm is the one set at application
        // start.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 60_000 ms is one minute.
        assertEquals(60_000, alarm.getIntervalMs());

        // The running test thread reports isAlive() as true.
        ClipboardService.workerThread = Thread.currentThread();
        alarm.operation.send();
        // Idling delivers the broadcast and lets the receiver run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the worker is alive", shadowOf(app).getNextStartedService());

        // A Thread that was never started reports isAlive() as false, so the receiver has to start
        // the service again.
        ClipboardService.workerThread = new Thread();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClipboardService.class.getName(), started.getComponent().getClassName());
    }
}
