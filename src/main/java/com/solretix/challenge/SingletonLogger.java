/*
 * BaseLogger subclass meant to exist once, created lazily by getInstance2, and its constructor
 * switches logging on globally. Each logging entry point checks BaseLogger.enabled before it logs.
 * It then initialises LogHelper, resolves BaseLogger.endpoint from LoggerConfig.settings and
 * writes the shared loggerName. Only after that does it delegate to BaseLogger. All overrides also
 * step the static flowCounter and flowToggle, each kept as a remainder modulo 128.
 */
package com.solretix.challenge;

public final class SingletonLogger extends BaseLogger {
    /**
     * volatile so that a thread reading instance outside the lock in getInstance2 sees a fully
     * constructed object.
     */
    public static volatile SingletonLogger instance;
    public static int flowCounter;
    public static int flowToggle = 1;

    public SingletonLogger() {
        // Direct construction throws once instance is set. The constructor itself never stores
        // into instance; only getInstance2 does.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        }
        BaseLogger.setEnabled(true);
    }

    @Override
    public final void setTag(String str) {
        int toggle = flowToggle;
        // xor plus the doubled and is ordinary addition, so this is toggle + 87; with the initial
        // toggle of 1 it gives 88.
        int i = (toggle ^ 0x57) + ((toggle & 0x57) << 1);
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 68 : 60;
        // BaseLogger stores the tag; this override only adds counter steps around it.
        super.setTag(str);
        if (i1 != 60) {
            int i2 = 92 / 0;
        }
        int toggle1 = flowToggle;
        int i2 = toggle1 & 0xb;
        int i3 = ((toggle1 | 0xb) & ~i2) - ~(i2 << 1) - 1;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            int i4 = 82 / 0;
        }
    }

    @Override
    public final void logDebug(String str, String str2, String str3) {
        int counter = flowCounter;
        int i1 = counter + 62;
        // (i1 & ~0) is i1 and (i1 | 0xffffffff) is -1, so flowToggle becomes (counter + 61) mod
        // 128.
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        // When logging is disabled, nothing is sent and only the counters change.
        if ((BaseLogger.enabled ? 18 : 53) == 18) {
            counter += 16;
            int i4 = counter - 1;
            flowToggle = i4 % 128;
            int i5 = i4 % 2;
            // LogHelper is initialised and the endpoint resolved on every call, so the endpoint
            // reflects LoggerConfig.settings as it is at that call.
            LogHelper.initialize();
            BaseLogger.endpoint = LogHelper.resolveEndpoint(LoggerConfig.settings);
            // The static name is set just before delegating, so the superclass call sees it.
            BaseLogger.loggerName = "CardinalLoggerV1";
            super.logDebug(str, str2, str3);
            int i6 = flowToggle + 107;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        int toggle = flowToggle;
        int i4 = toggle & 9;
        int i5 = -(-(toggle ^ 9 | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowCounter = i6 % 128;
        if ((i6 % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    @Override
    public final void logEvent(String str, String str2, String str3) {
        int counter = flowCounter;
        int i1 = 1;
        int i2 = counter + 50 - 1;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        // The value is 2 when enabled and 1 when not, so the body runs only while logging is on.
        if ((BaseLogger.enabled ? 2 : 1) != 1) {
            int i4 = counter & 0x4b;
            int i5 = ((counter ^ 0x4b | i4) << 1) - ~-((counter | 0x4b) & ~i4) - 1;
            flowToggle = i5 % 128;
            int i6 = i5 % 2;
            LogHelper.initialize();
            BaseLogger.endpoint = LogHelper.resolveEndpoint(LoggerConfig.settings);
            BaseLogger.loggerName = "CardinalLoggerV1";
            super.logEvent(str, str2, str3);
            int toggle = flowToggle;
            int i7 = ((toggle | 0x3b) << 1) - ~-(~toggle & 0x3b | toggle & ~0x3b) - 1;
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        int toggle = flowToggle;
        int i4 = toggle & 0x4b;
        int i5 = ((toggle ^ 0x4b | i4) << 1) - ((toggle | 0x4b) & ~i4);
        flowCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : i1) != 0) {
            throw null;
        }
    }

    @Override
    public final void clear() {
        int counter = flowCounter;
        // Same xor-plus-carry sum: flowToggle becomes (counter + 123) mod 128.
        int i1 = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
        flowToggle = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        super.clear();
        if (i2 == 1) {
            int i3 = 48 / 0;
        }
        int i3 = flowCounter + 88 - 1;
        flowToggle = i3 % 128;
        if ((i3 % 2 == 0 ? 70 : 78) != 78) {
            int i4 = 48 / 0;
        }
    }

    public final void logMessage(String str, String str2) {
        int toggle = flowToggle;
        int i = toggle & ~0x35 | ~toggle & 0x35;
        int i1 = -(-((toggle & 0x35) << 1));
        int i2 = (i & i1) + (i | i1);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        if ((BaseLogger.enabled ? 51 : 75) == 51) {
            toggle += 57;
            int i4 = toggle - 1;
            // toggle was already raised by 57 and i4 took 1 off; this subtracts one more, so
            // flowCounter is (original toggle + 55) mod 128.
            int i5 = (i4 & ~0) + (i4 | 0xffffffff);
            flowCounter = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 0) != 0) {
                LogHelper.initialize();
                BaseLogger.endpoint = LogHelper.resolveEndpoint(LoggerConfig.settings);
                BaseLogger.loggerName = "CardinalLoggerV1";
                // logMessage records through the superclass logEvent with null as the third
                // argument, the same path logEvent uses.
                super.logEvent(str, str2, null);
                int i6 = 60 / 0;
            } else {
                LogHelper.initialize();
                BaseLogger.endpoint = LogHelper.resolveEndpoint(LoggerConfig.settings);
                BaseLogger.loggerName = "CardinalLoggerV1";
                super.logEvent(str, str2, null);
            }
        }
        int i4 = flowCounter;
        int i5 = i4 & ~0x2f | ~i4 & 0x2f;
        int i6 = -(-((i4 & 0x2f) << 1));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        flowToggle = i7 % 128;
        if ((i7 % 2 == 0 ? 99 : 73) != 73) {
            int i8 = 38 / 0;
        }
    }

    @Override
    public final Reporter getReporter() {
        int counter = flowCounter;
        int i1 = ((counter | 0x11) << 1) - (counter ^ 0x11);
        flowToggle = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            super.getReporter();
            throw null;
        }
        // The Reporter comes unchanged from BaseLogger; this override only adds counter updates
        // around it.
        Reporter reporter = super.getReporter();
        int toggle = flowToggle;
        int i2 = toggle & 0x11;
        int i3 = ((toggle | 0x11) & ~i2) - ~(i2 << 1) - 1;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return reporter;
    }

    /**
     * Double-checked locking: the unlocked test skips synchronisation once an instance exists. The
     * test inside the lock stops two racing threads from both constructing, which would trip the
     * constructor's check.
     */
    public static SingletonLogger getInstance2() {
        if (instance == null) {
            synchronized (SingletonLogger.class) {
                if (instance == null) {
                    instance = new SingletonLogger();
                }
            }
        }
        return instance;
    }
}
