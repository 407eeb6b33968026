package com.kakao.adfit.common.storage;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Keeps a finished day's counts: the log becomes {adUnitId: {actionId: count}} in JSON, stored in
 * the preferences "adfit_daily_log" under its date.
 */
public final class DailyLogWriter {

    private final Context context;

    public DailyLogWriter(Context context) {
        this.context = context;
    }

    public void write(DailyLog log) throws JSONException {
        JSONObject units = new JSONObject();
        for (Map.Entry<String, DailyLog.ActionLog> entry : log.getAdUnitMap().entrySet()) {
            JSONObject actions = new JSONObject();
            for (Map.Entry<String, String> action : entry.getValue().entrySet()) {
                actions.put(action.getKey(), Integer.parseInt(action.getValue()));
            }
            units.put(entry.getKey(), actions);
        }
        context.getSharedPreferences("adfit_daily_log", Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(log.getLogDate()), units.toString()).apply();
    }
}
