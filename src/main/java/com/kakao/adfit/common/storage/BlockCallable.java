package com.kakao.adfit.common.storage;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0004\n\u0002\b\u0004\u0010\u0003\u001a\u00028\0\"\u0004\b\0\u0010\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002"}, d2 = {"T", "call", "()Ljava/lang/Object;", "<anonymous>"}, k = 3, mv = {1, 4, 0})
public final class BlockCallable implements Callable {
    public final Function0 $block;

    public BlockCallable(Function0 block) {
        this.$block = block;
    }

    @Override
    public final Object call() {
        return this.$block.invoke();
    }
}
