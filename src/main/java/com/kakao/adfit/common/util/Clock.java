package com.kakao.adfit.common.util;

/**
 * The time source of the action log; the shared instance reads the system clock.
 */
public class Clock {

    public static final Companion Companion = new Companion();

    public long now() {
        return System.currentTimeMillis();
    }

    public static final class Companion {
        private final Clock instance = new Clock();

        private Companion() {
        }

        public Clock getInstance() {
            return instance;
        }
    }
}
