package com.kakao.adfit.common.storage;

import android.content.Context;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002"}, d2 = {"Lcom/kakao/adfit/common/sal/Storage;", "invoke", "()Lcom/kakao/adfit/common/sal/Storage;", "<anonymous>"}, k = 3, mv = {1, 4, 0})
public final class StorageProvider extends Lambda implements Function0 {
    public final Context $context;

    public StorageProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @NotNull
    public final ActionStorage createStorage() {
        return new ActionStorage(this.$context, null, 2, null);
    }

    @Override
    public Object invoke() {
        return createStorage();
    }
}
