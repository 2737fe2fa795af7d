package com.ixrorel.rabbithole.testing;

import backend.Backend;

/**
 * One stand-in backend (stubs/backend) for the whole test run, started on a free port of this
 * machine. The app reads its address from the system property rabbithole.baseUrl, which must be
 * set before the first network class loads: every test that talks to the server calls get() first.
 */
public final class StubBackend {
    private static Backend backend;

    private StubBackend() {
    }

    public static synchronized Backend get() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("rabbithole.baseUrl", backend.baseUrl() + "appv2/");
        }
        return backend;
    }
}
