/*
 * Adapts the auth SDK's ITracker callback onto an EventSink. Click, Error and Impression events
 * are first stamped with the configured tenant, a fixed SDK label, an app name and two identifiers
 * taken from the config's risk data, then forwarded. Events of any other kind are forwarded
 * unchanged. The config is read on every call, so the tenant and risk data present at call time
 * are what get stamped.
 */
package auth.tracking;

import com.paypal.android.platform.authsdk.authcommon.utils.StringUtilsKt;

import events.EventSink;
import util.Checks;

public final class AuthEventTracker implements com.paypal.android.platform.authsdk.authcommon.analytics.ITracker {
    /**
     * Receives every event after any enrichment; assigned once in the constructor.
     */
    public final EventSink tracker;
    /**
     * Supplies the tenant and the risk data read on each tracked event.
     */
    public final com.paypal.android.platform.authsdk.authcommon.model.ClientConfig config;

    /**
     * Both arguments pass through the null-parameter check before being stored.
     */
    public AuthEventTracker(EventSink tracker, com.paypal.android.platform.authsdk.authcommon.model.ClientConfig config) {
        Checks.checkNotNullParameter(tracker, "tracker");
        Checks.checkNotNullParameter(config, "config");
        this.tracker = tracker;
        this.config = config;
    }

    @Override
    public final void onTrackEvent(com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent event) {
        Checks.checkNotNullParameter(event, "event");
        // The three branches set the same fields; each casts the event so that subtype's setters
        // can be called.
        if (event instanceof com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Click) {
            com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Click object = (com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Click)event;
            // The tenant is recorded by the name() of the config's tenant value.
            object.setTenant(config.getTenant().name());
            object.setAuthSdkVersion("auth-sdk-thirdParty-1.4.0");
            object.setAppName("com.paypal.thirdpartysdk");
            // The device and app identifiers are pulled out of the risk data by the keys
            // "android_id" and "app_guid" via toJsonDataId.
            object.setDeviceId(StringUtilsKt.toJsonDataId(config.getRiskData(), "android_id"));
            object.setAppGuid(StringUtilsKt.toJsonDataId(config.getRiskData(), "app_guid"));
        } else if (event instanceof com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Error) {
            com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Error object = (com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Error)event;
            object.setTenant(config.getTenant().name());
            object.setAuthSdkVersion("auth-sdk-thirdParty-1.4.0");
            object.setAppName("com.paypal.thirdpartysdk");
            object.setDeviceId(StringUtilsKt.toJsonDataId(config.getRiskData(), "android_id"));
            object.setAppGuid(StringUtilsKt.toJsonDataId(config.getRiskData(), "app_guid"));
        } else if (event instanceof com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Impression) {
            com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Impression object = (com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent.Impression)event;
            object.setTenant(config.getTenant().name());
            object.setAuthSdkVersion("auth-sdk-thirdParty-1.4.0");
            object.setAppName("com.paypal.thirdpartysdk");
            object.setDeviceId(StringUtilsKt.toJsonDataId(config.getRiskData(), "android_id"));
            object.setAppGuid(StringUtilsKt.toJsonDataId(config.getRiskData(), "app_guid"));
        }

        // Runs for every event, so kinds not matched above still reach the sink, just without the
        // added fields.
        this.tracker.trackEvent(event);
    }
}
