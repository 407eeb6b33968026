package com.kakao.adfit.common.storage;

import com.kakao.adfit.common.report.ErrorReporter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002"}, d2 = {"Li/u0;", "run", "()V", "<anonymous>"}, k = 3, mv = {1, 4, 0})
public final class BlockRunnable implements Runnable {
    public final Function0 $block;

    public BlockRunnable(Function0 block) {
        this.$block = block;
    }

    @Override
    public final void run() {
        try {
            this.$block.invoke();
        } catch (Throwable th) {
            ErrorReporter.getInstance().report(th);
        }
    }
}
