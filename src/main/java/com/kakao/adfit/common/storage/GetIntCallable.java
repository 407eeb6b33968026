package com.kakao.adfit.common.storage;

import kotlin.Metadata;

import java.util.concurrent.Callable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0004\n\u0002\b\u0005\u0010\u0004\u001a\u00028\0\"\u0004\b\0\u0010\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002\u00a8\u0006\u0003"}, d2 = {"T", "call", "()Ljava/lang/Object;", "com/kakao/adfit/common/sal/ActionLogger$callOnExecutor$1", "<anonymous>"}, k = 3, mv = {1, 4, 0})
public final class GetIntCallable<V> implements Callable {
    public final String $actionId$inlined;
    public final String $adUnitId$inlined;
    public final ActionLogger $this_callOnExecutor;

    public GetIntCallable(ActionLogger actionLogger, String adUnitId, String actionId) {
        this.$this_callOnExecutor = actionLogger;
        this.$adUnitId$inlined = adUnitId;
        this.$actionId$inlined = actionId;
    }

    @Override
    public final Object call() {
        ActionStorage storage = ActionLogger.access$getStorage$p(this.$this_callOnExecutor);
        return Integer.valueOf(storage.getInt(this.$adUnitId$inlined, this.$actionId$inlined));
    }
}
