/*
 * Shared string keys and numeric constants that other classes use to name values such as tokens,
 * user details, selected content, deep-link fields and screen types. As interface fields they are
 * implicitly public static final, so any class can read them by implementing or referencing this
 * interface. Keys are matched by their string value, not their constant name, so two constants
 * with equal strings name the same entry.
 */
package com.ixrorel.rabbithole.controller;

public interface AppPreferences {

    String Seasons_Actitivy = "SeasonsInfo";
    String Detail_Actitivy = "DetailsInfo";
    String Channel_Actitivy = "ChannelInfo";
    String ORDER_MODEL = "order_model";
    String KEY_PLAN_URL = "url_plans";
    String TOKEN = "token";
    String USER_ID = "userID";
    String VIDEO_URL = "video_url";
    String REG_UNAME_PROCESS = "reg_uname";
    String REG_USER_EMAIL_MOBILE = "reg_email/mobile";
    String REG_FP_PROCESS = "reg_fb";
    String USER_EMAIL_MOBILE = "email/mobile";
    String USER_EMAIL = "email";
    String USER_MOBILE = "mobile";
    String USER_SOCIAL = "social";
    String USER_NAME = "name";
    String USER_PASSWORD = "password";
    String APP_URL = "url";
    String MSG = "msg";
    String SELECTED_RESOLUTION = "selected_resolutions";
    String ASSET_ID = "selected_assetID";
    String CHANNEL_ID = "selected_channelID";
    String MEDIA_ITEM_LIST = "mediaitems";
    String Media_ITEMID = "itemid";

    String TITLE = "title";
    String FIREBASETOKEN = "FCMToken";
    /**
     * Has the same value as FIREBASETOKEN, so the two keys name the same entry wherever both are
     * used on one store.
     */
    String SUBCATEGORIES = "FCMToken";

    String CAT_ID = "id";
    String CAT_DES = "description";
    String CAT_IMAGE = "posterImage1";
    String CAT_TYPE = "type";
    String CAT_SID = "seriesId";
    String CAT_SCREEN = "screenName";
    String CAT_TITLE = "title";
    String CAT_YEAR = "yearOfRelease";

    String SEARCH_ARRAY = "outSearchResponse";
    String BREAKINFO = "breakInfo";
    String DEEPLINK_CONTENTID = "contentID";
    String DEEPLINK_CONTENT_TYPE = "contentType";
    String PROFILE_URI = "profile";
    String ProfileInfo = "profileinfo";
    String LOGINSTATUS = "loginStatus";
    String ONBOARD = "onboard";
    /**
     * Same value as DEEPLINK_CONTENT_TYPE; likewise TYPE matches CAT_TYPE and TITLE matches
     * CAT_TITLE, so each pair addresses one entry.
     */
    String CONTENT_TYPE = "contentType";
    String GENERY = "genere";
    String SEEALL_ID = "seeallId";
    String SEEALL_TITLE = "seeallTitle";
    String NOTIFICATION_ARRAY = "notifications";
    String MODULE_TYPE_ASSET = "asset";
    String MODULE_TYPE_SERIES = "series";
    String MODULE_TYPE_CHANNEL = "channel";


    int NOTIFICATION_ID = 100;
    int NOTIFICATION_ID_BIG_IMAGE = 101;

    String SERIES_ID = "series_id";
    String FP_EMAIL = "fb_email";
    String SCREEN_TYPE = "screen_type";
    String VPOSITION = "player_position";
    String ADSVPOSITION = "ads_player_position";
    String ERROR_CODE = "errorCode";
    String LIVE_VOD = "Live_VOD";
    String TYPE = "type";
    String CAST_APP_ID = "castappID";
    String PUSH_NOTIFICATION = "pushNotification";
    String PLAN_ID = "planid";
    String OTP_SEND = "otp_success";
    String MENU_ITEM = "MenuItem";


    /**
     * Equals the HTTP 401 Unauthorized status code.
     */
    int UNAUTHORIZED = 401;
}
