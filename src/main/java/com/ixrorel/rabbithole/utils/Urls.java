/*
 * Holds the server endpoint addresses as public static strings, all but the slider image base
 * built by appending a path to base_url when the class is first loaded. Because the concatenation
 * happens once at initialization, reassigning base_url afterwards leaves every derived field
 * pointing at the old server.
 */
package com.ixrorel.rabbithole.Utils;

public class Urls {
    /** The API's address; the system property rabbithole.genb.baseUrl points the app at another server. */
    public static String base_url = System.getProperty("rabbithole.genb.baseUrl", "https://api.videoapp.example/");
    public static String user_login = base_url+"login";
    /**
     * Not derived from base_url, so the system property override does not move it.
     */
    public static String slider_image_base_url = "https://cdn.videoapp.example/cms/";
    public static String video_details = base_url+"getFront/detail";
    public static String add_to_favourte = base_url+"insert/updateFavorite";

    public static String getDrawerMenu = base_url+"getFront/menu";

    public static String getHomeData = base_url+"getFront/setHome";
    public static String getSeeAll = base_url+"getFront/seeAll";
    public static String getUserInfo = base_url+"get/userinfo";

    /**
     * Same address as getSeeAll; likewise the two subscribe fields and the two subscriptioninfo
     * fields each share one URL.
     */
    public static String getWishList = base_url+"getFront/seeAll";
    public static String getRegistation = base_url+"register";
    public static String profileUpdate = base_url+"insert/img";

    public static String subscriptionInfo = base_url+"subscriptioninfo";

    public static String trancsectionSuccessfulAfterServerUpdate = base_url+"subscribe";

    public static String getPackageInfo = base_url+"getFront/packages";

    public static String updateUerSubcription = base_url+"subscribe";
    public static String redisDataUpdateAfterInsertion  = base_url+"subscriptioninfo";
    public static String user_info_update = base_url+"insert/userUpdate";
    public static String getLiveChannelDetails = base_url+"getFront/channel";

    public static String getCsrfToken = base_url+"get/cfToken";

    public static String getPhoneNumberVerificationStatus = base_url+"get/userverify";
    public static String getViewUpdate = base_url + "getFront/viewUpdate";

    public static String getSearchView = base_url + "getFront/search";

    public static String setSubsInfoforIpn = base_url+"ipn/trhset" ;

    public static String getIpnStatusCheck = base_url+"ipn/trhget" ;
}
