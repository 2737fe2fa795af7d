/*
 * Holds app-wide constants and one mutable flag, GOOGLE_AUTO_RENEW_STATUS. The flag is stored in a
 * static field but read and written through instance accessors on INSTANCE, so every caller shares
 * one value that starts false.
 */
package com.ixrorel.rabbithole.utilities;

import kotlin.jvm.internal.Intrinsics;


public final class Constant {

    private static boolean GOOGLE_AUTO_RENEW_STATUS;

    public static final Constant INSTANCE = new Constant();
    private Constant() {
    }

    public static final String readableAmount(String currency,double amount) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Formats with the default locale, so readableAmount("USD", 9.989) gives "USD 9.99", and
        // some locales print a comma as the decimal separator.
        return String.format("%s %.2f", currency, amount);
    }

    public final boolean getGOOGLE_AUTO_RENEW_STATUS(){
        return GOOGLE_AUTO_RENEW_STATUS;
    }

    public final void setGOOGLE_AUTO_RENEW_STATUS(boolean status){
        GOOGLE_AUTO_RENEW_STATUS = status;
    }

    public final static String URL_CHAT_WITH_SUPPORT = "https://m.me/videoapp";

    public final static String GDPR_URL = "https://www.videoapp.example/legal?tab=GDPR";

    public final static int LIMIT = 10000;

    public final static int DEVICE_TYPE = 2;

    public final static int TV_DEVICE_TYPE = 11;

    public final static String VIDEO_TRANSITION = "video_transition";

    public final static int SEEK_INTERVAL = 10000;

    public final static String INTENT_SHOW_POP_UP = "INTENT_SHOW_POP_UP";

    public final static String NAGAD_WORLD_CUP = "nagad_world_cup";

    public final static String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
    /**
     * Takes two %s arguments in order: the product id, then the package name.
     */
    public final static String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    /**
     * Same text as the product id checked in isPremiumContent.
     */
    public final static String PREMIUM_SKU = "rhbdweeklysubscription9_99usd";
}
