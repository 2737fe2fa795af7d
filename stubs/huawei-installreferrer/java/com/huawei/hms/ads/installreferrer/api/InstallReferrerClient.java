// Stand-in for Huawei's install referrer client (com.huawei.hms:ads-installreferrer), which no registry here
// serves and which the Branch SDK names: the members Branch calls. AppGallery's referrer service is not
// rebuilt: a connection answers SERVICE_UNAVAILABLE, as on a device without AppGallery.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

/** Asks AppGallery how the app was installed. */
public class InstallReferrerClient {
    /** startConnection's answer when AppGallery's referrer service cannot be reached. */
    public static final int SERVICE_UNAVAILABLE = 1;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Tells the listener at once that the service cannot be reached. */
    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    /** Only after a connection was set up, which never happens here. */
    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to AppGallery's referrer service");
    }

    public void endConnection() {
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
