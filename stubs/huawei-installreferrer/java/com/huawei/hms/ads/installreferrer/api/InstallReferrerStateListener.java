// Stand-in for Huawei's install referrer client (stubs/huawei-installreferrer; see InstallReferrerClient).
package com.huawei.hms.ads.installreferrer.api;

/** Hears how a connection to AppGallery's referrer service went. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
