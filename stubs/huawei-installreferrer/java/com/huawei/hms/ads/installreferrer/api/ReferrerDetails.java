// Stand-in for Huawei's install referrer client (stubs/huawei-installreferrer; see InstallReferrerClient).
package com.huawei.hms.ads.installreferrer.api;

/** The install referrer AppGallery gives, with its click and install times. */
public class ReferrerDetails {
    private final String installReferrer;
    private final long clickSeconds, installBeginSeconds;

    ReferrerDetails(String installReferrer, long clickSeconds, long installBeginSeconds) {
        this.installReferrer = installReferrer;
        this.clickSeconds = clickSeconds;
        this.installBeginSeconds = installBeginSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return clickSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginSeconds;
    }
}
