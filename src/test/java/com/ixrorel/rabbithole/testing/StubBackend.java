package com.ixrorel.rabbithole.testing;

import backend.Backend;

import javax.net.ssl.HttpsURLConnection;

/**
 * One stand-in backend (stubs/backend) for the whole test run, started on a free port of this
 * machine. The app reads its addresses from system properties (rabbithole.baseUrl, the older
 * versions' rabbithole.ecoBaseUrl and rabbithole.genb.baseUrl, Branch's rabbithole.branch.apiUrl),
 * which must be set before the first network class loads: every test that talks to the server
 * calls get() first.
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
            System.setProperty("rabbithole.ecoBaseUrl", backend.baseUrl() + "eco/");
            System.setProperty("rabbithole.genb.baseUrl", backend.baseUrl() + "genb/");
            System.setProperty("rabbithole.branch.apiUrl", backend.branchUrl());
            // Branch reaches its API over https: this host trusts the stand-in's certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(Backend.clientTls().getSocketFactory());
        }
        return backend;
    }
}
