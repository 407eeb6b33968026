package com.kakao.adfit.common.storage;

import android.content.Context;

import com.kakao.adfit.common.report.ErrorReporter;
import com.kakao.adfit.common.util.Logger;

import androidx.annotation.VisibleForTesting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001%B\u0011\b\u0002\u0012\u0006\u0010\"\u001a\u00020!\u00a2\u0006\u0004\b#\u0010$J0\u0010\u0007\u001a\u0004\u0018\u00018\0\"\u0004\b\0\u0010\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u000e\b\u0004\u0010\u0006\u001a\b\u0012\u0004\u0012\u00028\u00000\u0005H\u0082\b\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\f\u001a\u00020\tH\u0001\u00a2\u0006\u0004\b\n\u0010\u000bJ\u001f\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\rH\u0001\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u001d\u0010\u0014\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\r\u00a2\u0006\u0004\b\u0014\u0010\u0015J \u0010\u0016\u001a\u00020\t2\u000e\b\u0004\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\t0\u0005H\u0082\b\u00a2\u0006\u0004\b\u0016\u0010\u0017R\u0016\u0010\u0019\u001a\u00020\u00188\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0019\u0010\u001aR\u001d\u0010 \u001a\u00020\u001b8B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\u001d\u001a\u0004\b\u001e\u0010\u001f\u00a8\u0006&"}, d2 = {"Lcom/kakao/adfit/common/sal/ActionLogger;", "", "T", "", "timeout", "Lkotlin/Function0;", "block", "callOnExecutor", "(JLi/j1/s/a;)Ljava/lang/Object;", "Li/u0;", "clear$ads_base_externRelease", "()V", "clear", "", "adUnitId", "actionId", "", "getInt$ads_base_externRelease", "(Ljava/lang/String;Ljava/lang/String;)I", "getInt", "inc", "(Ljava/lang/String;Ljava/lang/String;)V", "runOnExecutor", "(Li/j1/s/a;)V", "Ljava/util/concurrent/ThreadPoolExecutor;", "executor", "Ljava/util/concurrent/ThreadPoolExecutor;", "Lcom/kakao/adfit/common/sal/Storage;", "storage$delegate", "Li/m;", "getStorage", "()Lcom/kakao/adfit/common/sal/Storage;", "storage", "Landroid/content/Context;", "context", "<init>", "(Landroid/content/Context;)V", "Companion", "ads-base_externRelease"}, k = 1, mv = {1, 4, 0})
public final class ActionLogger {
    @NotNull
    public static final String ACTIVITY_ACTION_1 = "AR001";
    @NotNull
    public static final String ACTIVITY_ACTION_2 = "AR002";
    @NotNull
    public static final String ACTIVITY_ACTION_3 = "AR003";
    @NotNull
    public static final String ACTIVITY_ACTION_4 = "AR004";
    @NotNull
    public static final String CLICK_ACTION_1 = "AC001";
    @NotNull
    public static final String CLICK_ACTION_2 = "AC002";
    public static final Companion Companion = new Companion();
    @NotNull
    public static final String PAGE_ACTION_1 = "AP001";
    @NotNull
    public static final String PAGE_ACTION_2 = "AP002";
    @NotNull
    public static final String PAGE_ACTION_3 = "AP003";
    @NotNull
    public static final String PAGE_ACTION_4 = "AP004";
    @NotNull
    public static final String STORAGE_ACTION_1 = "SR001";
    @NotNull
    public static final String STORAGE_ACTION_2 = "SR002";
    @NotNull
    public static final String STORAGE_ACTION_3 = "SR003";
    @NotNull
    public static final String STORAGE_ACTION_4 = "SR004";
    @NotNull
    public static final String STORAGE_ACTION_5 = "SR005";
    private static volatile ActionLogger instance;
    private final ThreadPoolExecutor executor;
    private final Lazy storage$delegate;

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0015\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u0015\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006R\u0016\u0010\b\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\b\u0010\tR\u0016\u0010\n\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\n\u0010\tR\u0016\u0010\u000b\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\tR\u0016\u0010\f\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\f\u0010\tR\u0016\u0010\r\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\r\u0010\tR\u0016\u0010\u000e\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\tR\u0016\u0010\u000f\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u000f\u0010\tR\u0016\u0010\u0010\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0010\u0010\tR\u0016\u0010\u0011\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0011\u0010\tR\u0016\u0010\u0012\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0012\u0010\tR\u0016\u0010\u0013\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0013\u0010\tR\u0016\u0010\u0014\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0014\u0010\tR\u0016\u0010\u0015\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0015\u0010\tR\u0016\u0010\u0016\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0016\u0010\tR\u0016\u0010\u0017\u001a\u00020\u00078\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0017\u0010\tR\u0018\u0010\u0018\u001a\u0004\u0018\u00010\u00048\u0002@\u0002X\u0083\u000e\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u0019\u00a8\u0006\u001c"}, d2 = {"Lcom/kakao/adfit/common/sal/ActionLogger$Companion;", "", "Landroid/content/Context;", "context", "Lcom/kakao/adfit/common/sal/ActionLogger;", "getInstance", "(Landroid/content/Context;)Lcom/kakao/adfit/common/sal/ActionLogger;", "", "AC001", "Ljava/lang/String;", "AC002", "AP001", "AP002", "AP003", "AP004", "AR001", "AR002", "AR003", "AR004", "SR001", "SR002", "SR003", "SR004", "SR005", "instance", "Lcom/kakao/adfit/common/sal/ActionLogger;", "<init>", "()V", "ads-base_externRelease"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ActionLogger getInstance(@NotNull Context context) {
            ActionLogger current = ActionLogger.instance;
            if (current != null) {
                return current;
            }
            ActionLogger instance;
            synchronized (this) {
                if (ActionLogger.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    ActionLogger actionLogger = new ActionLogger(applicationContext, null);
                    ActionLogger.instance = actionLogger;
                }
                instance = ActionLogger.instance;
            }
            return instance;
        }
    }

    private ActionLogger(Context context) {
        this.executor = new ThreadPoolExecutor(0, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue());
        this.storage$delegate = LazyKt.lazy(new StorageProvider(context));
    }

    public ActionLogger(@NotNull Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    @NotNull
    public static final ActionStorage access$getStorage$p(ActionLogger logger) {
        return logger.getStorage$ads_base_externRelease();
    }

    @NotNull
    public static final ThreadPoolExecutor access$getExecutor$p(ActionLogger logger) {
        return logger.executor;
    }

    @Nullable
    public static final ActionLogger access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(@Nullable ActionLogger logger) {
        instance = logger;
    }

    private final ActionStorage getStorage$ads_base_externRelease() {
        return (ActionStorage) this.storage$delegate.getValue();
    }

    @VisibleForTesting
    public final void clear$ads_base_externRelease() {
    }

    @VisibleForTesting
    public final int getInt$ads_base_externRelease(@NotNull String adUnitId, @NotNull String actionId) {
        // Does not read the storage; always -1.
        return -1;
    }

    public final void inc(@NotNull final String adUnitId, @NotNull final String actionId) {
        try {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        getStorage$ads_base_externRelease().inc(adUnitId, actionId);
                        Logger.debug(adUnitId + ", " + actionId + " inc");
                    } catch (Throwable e) {
                        ErrorReporter.getInstance().report(e);
                    }
                }
            });
        } catch (Throwable unused) {
        }
    }

    private final <T> T callOnExecutor(long timeout, Function0<? extends T> block) throws Throwable {
        Future submit = this.executor.submit(new BlockCallable(block));
        return (T) submit.get(timeout, TimeUnit.MILLISECONDS);
    }

    private final void runOnExecutor(Function0<Unit> block) {
        try {
            this.executor.execute(new BlockRunnable(block));
        } catch (Throwable unused) {
        }
    }
}
