/*
 * Counts ad actions per unit through ActionLogger and ActionStorage and reads the counts back from
 * their storage. The first test uses the shared logger with the real clock. The second uses an
 * ActionStorage with a settable clock to show that a new day starts a new count while the earlier
 * day's counts stay in the "adfit_daily_log" shared preferences.
 */
package com.kakao.adfit.common.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kakao.adfit.common.util.Clock;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.Loop;

@RunWith(RobolectricTestRunner.class)
public class ActionLoggerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void actionsAreCountedInTheDailyLogFile() throws Exception {
        ActionLogger.Companion.getInstance(context).inc("unit1", ActionLogger.CLICK_ACTION_1);
        ActionLogger.Companion.getInstance(context).inc("unit1", ActionLogger.CLICK_ACTION_1);

        FileStorage file = new FileStorage(context, Clock.Companion.getInstance());
        // Polls until the count reaches 2, so a count written after inc returns still passes; a
        // separate FileStorage with the real clock reads today's log.
        Loop.until(() -> file.getInt("unit1", ActionLogger.CLICK_ACTION_1) == 2);
    }

    @Test
    public void aNewDayKeepsYesterdaysCountsAndCountsAgain() throws Exception {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24L * 60 * 60 * 1000;
        // Held in an array so that the anonymous Clock reads each change the test makes.
        long[] now = {1700000000000L};
        Clock clock = new Clock() {
            @Override
            public long now() {
                return now[0];
            }
        };
        ActionStorage storage = new ActionStorage(context, clock);
        storage.inc("unit1", ActionLogger.PAGE_ACTION_1);
        storage.inc("unit1", ActionLogger.PAGE_ACTION_1);

        // Moving the clock one day on makes the next inc start today's count at 1.
        now[0] += day;
        storage.inc("unit1", ActionLogger.PAGE_ACTION_1);

        assertEquals(1, storage.getInt("unit1", ActionLogger.PAGE_ACTION_1));
        // The earlier day is stored under its LogDate string as JSON like {"unit1":
        // {PAGE_ACTION_1: 2}}.
        String yesterday = context.getSharedPreferences("adfit_daily_log", Context.MODE_PRIVATE)
                .getString(new LogDate(now[0] - day).toString(), null);
        assertEquals(2, new JSONObject(yesterday).getJSONObject("unit1").getInt(ActionLogger.PAGE_ACTION_1));
    }
}
