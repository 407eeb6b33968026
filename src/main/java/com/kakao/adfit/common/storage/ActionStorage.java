/*
 * Keeps per-day counts of actions for each ad unit on disk, through a FileStorage that shares this
 * object's clock. Each increment first checks that the stored log is dated today. If it is not,
 * the old log goes to DailyLogWriter and the file is deleted, so the count lands in a fresh log.
 * Reads go straight to the file without that date check.
 */
package com.kakao.adfit.common.storage;

import android.content.Context;

import com.kakao.adfit.common.report.ErrorReporter;
import com.kakao.adfit.common.util.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class ActionStorage {

    private final FileStorage storage;
    private final Clock clock;
    @NotNull
    private final Context context;

    public ActionStorage(@NotNull Context context, @NotNull Clock clock) {
        this.context = context;
        this.clock = clock;
        this.storage = new FileStorage(context, clock);
    }

    // Default-argument constructor: when bit 2 of mask is set, the shared clock is used.
    public ActionStorage(Context context, Clock clock, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? Clock.Companion.getInstance() : clock);
    }

    /**
     * After clear, the next load finds no file and returns a new log dated clock.now(), so the
     * following storage.inc starts from an empty log.
     */
    private final void checkToday() throws JSONException {
        DailyLog log = this.storage.load();
        if (!log.getLogDate().isSameDate(this.clock.now())) {
            (new DailyLogWriter(this.context)).write(log);
            this.clear();
        }

    }

    /**
     * Any failure while deleting is swallowed, so callers never see an exception from clear.
     */
    public final void clear() {
        try {
            this.storage.clear();
        } catch (Throwable throwable) {
        }

    }

    /**
     * Any failure in the date check or the increment is reported and the stored file is deleted; a
     * failure of that second delete is not caught here.
     */
    public final void inc(@NotNull String adUnitId, @NotNull String actionId) {
        Throwable throwable;
        try {
            this.checkToday();
            this.storage.inc(adUnitId, actionId);
            return;
        } catch (Throwable throwable1) {
            throwable = throwable1;
        }

        ErrorReporter.getInstance().report(throwable);
        this.storage.clear();
    }

    /**
     * Skips checkToday, so until the next inc this can return counts from a log dated an earlier
     * day.
     */
    public final int getInt(@NotNull String adUnitId, @NotNull String actionId) {
        return this.storage.getInt(adUnitId, actionId);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }
}
