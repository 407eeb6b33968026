package com.kakao.adfit.common.storage;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u0017B\u000f\u0012\u0006\u0010\u000e\u001a\u00020\r\u00a2\u0006\u0004\b\u0012\u0010\u0013B\u0013\b\u0016\u0012\b\b\u0002\u0010\u0015\u001a\u00020\u0014\u00a2\u0006\u0004\b\u0012\u0010\u0016J\u0015\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006R5\u0010\t\u001a\u001e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00040\u0007j\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0004`\b8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\fR\u0019\u0010\u000e\u001a\u00020\r8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0018"}, d2 = {"Lcom/kakao/adfit/common/sal/DailyLog;", "", "", "adUnitId", "Lcom/kakao/adfit/common/sal/DailyLog$ActionLog;", "getActionLog", "(Ljava/lang/String;)Lcom/kakao/adfit/common/sal/DailyLog$ActionLog;", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "adUnitMap", "Ljava/util/HashMap;", "getAdUnitMap", "()Ljava/util/HashMap;", "Lcom/kakao/adfit/common/sal/LogDate;", "logDate", "Lcom/kakao/adfit/common/sal/LogDate;", "getLogDate", "()Lcom/kakao/adfit/common/sal/LogDate;", "<init>", "(Lcom/kakao/adfit/common/sal/LogDate;)V", "", "millis", "(J)V", "ActionLog", "ads-base_externRelease"}, k = 1, mv = {1, 4, 0})
public final class DailyLog {
    @NotNull
    private final HashMap<String, ActionLog> adUnitMap;
    @NotNull
    private final LogDate logDate;

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u001e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u0001j\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0002`\u0003B\u0007\u00a2\u0006\u0004\b\f\u0010\rJ\u0015\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u001d\u0010\n\u001a\u00020\t2\u0006\u0010\u0004\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\u0005\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e"}, d2 = {"Lcom/kakao/adfit/common/sal/DailyLog$ActionLog;", "Ljava/util/HashMap;", "", "Lkotlin/collections/HashMap;", "actionId", "", "getInt", "(Ljava/lang/String;)I", "value", "Li/u0;", "putInt", "(Ljava/lang/String;I)V", "<init>", "()V", "ads-base_externRelease"}, k = 1, mv = {1, 4, 0})
    public static final class ActionLog extends HashMap<String, String> {
        public final int getInt(@NotNull String actionId) {
            try {
                String value = get(actionId);
                if (value == null) {
                    value = "0";
                    put(actionId, "0");
                }
                return Integer.parseInt(value);
            } catch (Throwable unused) {
                return 0;
            }
        }

        public final void putInt(@NotNull String actionId, int value) {
            put(actionId, String.valueOf(value));
        }
    }

    public DailyLog(long millis) {
        this(new LogDate(millis));
    }

    public DailyLog(long millis, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? System.currentTimeMillis() : millis);
    }

    public DailyLog(@NotNull LogDate logDate) {
        this.logDate = logDate;
        this.adUnitMap = new HashMap<String, ActionLog>();
    }

    @NotNull
    public final ActionLog getActionLog(@NotNull String adUnitId) {
        Map map = this.adUnitMap;
        ActionLog log = (ActionLog) map.get(adUnitId);
        if (log == null) {
            log = new ActionLog();
            map.put(adUnitId, log);
        }
        return log;
    }

    @NotNull
    public final LogDate getLogDate() {
        return this.logDate;
    }

    @NotNull
    public final HashMap<String, ActionLog> getAdUnitMap() {
        return this.adUnitMap;
    }
}
