/*
 * Keeps the signed-in user's profile, login flag, token, subscription state and several last-used
 * ids in one SharedPreferences file named by PREF_NAME. A single process-wide instance is made by
 * start(Context) and fetched with getInstance(), which throws until start has run. Each setter
 * writes one key through a shared Editor and commits at once. Each getter reads the key back, with
 * an empty string or false as the default when it was never set. logout wipes the whole file in
 * one step.
 */
package com.ixrorel.rabbithole.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import utils.StringExtensionsKt;

public class SessionManager {
    /**
     * Used both as the preferences file name and, in deleteDatabase, as a database name.
     */
    private static final String PREF_NAME = "rabbithole";

    /**
     * Keys inside the preferences file; renaming one leaves values saved under the old key
     * unreadable on devices that already have them.
     */
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_EMAIL = "user_email";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_PROFILE_URL = "profile_url";
    private static final String KEY_FAVOURITE = "favourite";
    private static final String KEY_OAUTH_ID = "oauth_id";
    private static final String KEY_OAUTH_PROVIDER = "oauth_provider";
    private static final String KEY_UPDATE_IMAGE_URL = "update_image_url";
    private static final String KEY_START_SUBSCRIPTION_DATE = "start_subscription";
    private static final String KEY_END_SUBSCRIPTION_DATE = "end_subscription";
    private static final String KEY_SUBSCRIPTION_INFO = "subscription_info";
    private static final String KEY_SUBSCRIPTION_INFO_VALUE = "subscription_info_value";
    private static final String KEY_VIDEO_ID = "video_id";
    private static final String KEY_CHANNELS_ID = "channel_id";
    private static final String KEY_CAT_ID = "cat_id";
    private static final String KEY_COUNTRY_ID = "country_id";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_HOME_DATA = "home_data";
    private static final String KEY_NUMBER_VERIFICATION = "number_verification";
    private static final String KEY_NUMBER_VERIFICATION_STATUS = "number_verification_status";



    /**
     * Opened once in the constructor; all getters read from this one handle.
     */
    private SharedPreferences pref;

    /**
     * One Editor reused for every write; since each setter calls commit, the change is written
     * synchronously before the setter returns, and commit's boolean result is dropped.
     */
    private SharedPreferences.Editor editor;

    /**
     * Set once by start and never reset, not even by logout, so the instance stays usable after
     * the data is cleared.
     */
    private static SessionManager mInstance;


    /**
     * The number and its verification status are two independent string keys; setting one leaves
     * the other unchanged.
     */
    public void setNumberVerification(String number_verification){
        editor.putString(KEY_NUMBER_VERIFICATION,number_verification).commit();
    }
    public String getNumberVerification(){
        return pref.getString(KEY_NUMBER_VERIFICATION, "");
    }

    public void setNumberVerificationStatus(String number_verification_status){
        editor.putString(KEY_NUMBER_VERIFICATION_STATUS,number_verification_status).commit();
    }
    public String getNumberVerificationStatus(){
        return pref.getString(KEY_NUMBER_VERIFICATION_STATUS, "");
    }

    public void setHomeData(String home_data){
        editor.putString(KEY_HOME_DATA,home_data).commit();
    }
    public String getHomeData(){
        return pref.getString(KEY_HOME_DATA, "");
    }

    public void setAddress(String address){
        editor.putString(KEY_ADDRESS,address).commit();
    }
    public String getAddress(){
        return pref.getString(KEY_ADDRESS, "");
    }
    public void setCountryId(String country_id){
        editor.putString(KEY_COUNTRY_ID,country_id).commit();
    }

    public String getCountryId(){
        return pref.getString(KEY_COUNTRY_ID, "");
    }
    public void setVideoId(String video_id){
        editor.putString(KEY_VIDEO_ID,video_id).commit();
    }
    public String getVideoId(){
        return pref.getString(KEY_VIDEO_ID, "");
    }

    public void setChannelId(String channel_id){
        editor.putString(KEY_CHANNELS_ID,channel_id).commit();
    }
    public String getChannelId(){
        return pref.getString(KEY_CHANNELS_ID, "");
    }
    public void setCatId(String cat_id){
        editor.putString(KEY_CAT_ID,cat_id).commit();
    }
    public String getCatId(){
        return pref.getString(KEY_CAT_ID, "");
    }
    /**
     * Dates are kept as plain strings with no parsing or format check, so the getter returns
     * exactly what was stored, or "" if nothing was.
     */
    public void setStartSubscriptionDate(String start_subscription_date) {
        editor.putString(KEY_START_SUBSCRIPTION_DATE, start_subscription_date).commit();
    }
    public String getStartSubscriptionDate() {
        return pref.getString(KEY_START_SUBSCRIPTION_DATE, "");
    }
    public void setEndSubscriptionDate(String end_subscription_date) {
        editor.putString(KEY_END_SUBSCRIPTION_DATE, end_subscription_date).commit();
    }
    public String getEndSubscriptionDate() {
        return pref.getString(KEY_END_SUBSCRIPTION_DATE, "");
    }

    /**
     * Stored as a real boolean, unlike the other subscription fields, so isSubscriptionValue
     * returns false on a fresh install or after logout.
     */
    public void setSubscriptionValue(boolean subscription_info_value) {
        editor.putBoolean(KEY_SUBSCRIPTION_INFO_VALUE, subscription_info_value).commit();
    }
    public boolean isSubscriptionValue() {
        return pref.getBoolean(KEY_SUBSCRIPTION_INFO_VALUE, false);
    }

    public void setSubscriptionInfo(String subscription_info) {
        editor.putString(KEY_SUBSCRIPTION_INFO, subscription_info).commit();
    }
    public String getSubscriptionInfo() {
        return pref.getString(KEY_SUBSCRIPTION_INFO, "");
    }

    public void setUpdateImageUrl(String key_update_image_url) {
        editor.putString(KEY_UPDATE_IMAGE_URL, key_update_image_url).commit();
    }

    public String getUpdateImageUrl() {
        return pref.getString(KEY_UPDATE_IMAGE_URL, "");
    }

    public void setOauthProvider(String key_oauth_provider) {
        editor.putString(KEY_OAUTH_PROVIDER, key_oauth_provider).commit();
    }

    public String getOauthProvider() {
        return pref.getString(KEY_OAUTH_PROVIDER, "");
    }

    public void setOauthId(String key_oauth_id) {
        editor.putString(KEY_OAUTH_ID, key_oauth_id).commit();
    }

    /**
     * Reads the same key that setOauthId writes.
     */
    public String getOautId() {
        return pref.getString(KEY_OAUTH_ID, "");
    }

    public void setFavourite(String key_favourite) {
        editor.putString(KEY_FAVOURITE, key_favourite).commit();
    }

    public String getFavourite() {
        return pref.getString(KEY_FAVOURITE, "");
    }

    public String getToken() {
        return pref.getString(KEY_TOKEN, "");
    }

    public void setToken(String key_token) {
        editor.putString(KEY_TOKEN, key_token).commit();
    }

    /** The salted hash of the password last set ("salt:hash"), never the password itself. */
    public String getPassword() {
        return pref.getString(KEY_PASSWORD, "");
    }

    /**
     * The stored value is whatever StringExtensionsKt.passwordHashed returns, so getPassword never
     * gives back the argument passed here.
     */
    public void setPassword(String key_password) {
        editor.putString(KEY_PASSWORD, StringExtensionsKt.passwordHashed(key_password)).commit();
    }


    public void setGender(String key_gender) {
        editor.putString(KEY_GENDER, key_gender).commit();
    }

    public String getGender() {
        return pref.getString(KEY_GENDER, "");
    }

    public void setProfileUrl(String key_profile_url) {
        editor.putString(KEY_PROFILE_URL, key_profile_url).commit();
    }

    public String getProfileUrl() {
        return pref.getString(KEY_PROFILE_URL, "");
    }


    /**
     * Private so instances only come from start; the Context is used to open the preferences and
     * is not kept afterwards.
     */
    private SessionManager(Context context) {
        // Zero is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
        int PRIVATE_MODE = 0;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Only the first call creates the instance; later calls, even with a different Context, do
     * nothing.
     */
    public static void start(Context context) {
        if (mInstance == null)
            mInstance = new SessionManager(context);
    }

    // start(..) must have been called before
    public static SessionManager getInstance() {
        // Throws a plain NullPointerException with no message, so a stack trace here means start
        // was skipped.
        if (mInstance == null)
            throw new NullPointerException();
        return mInstance;
    }

    /**
     * After logout the key is gone, so isLoggedIn falls back to false without this being called.
     */
    public void setLoggedIn(boolean isLoggedIn) {
        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).commit();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void setUserId(String userId) {
        editor.putString(KEY_USER_ID, userId).commit();
    }

    public String getUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    public String getName() {
        return pref.getString(KEY_NAME, "");
    }

    public void setName(String key_name) {
        editor.putString(KEY_NAME, key_name).commit();
    }

    public String getEmail() {
        return pref.getString(KEY_EMAIL, "");
    }

    public void setEmail(String key_email) {
        editor.putString(KEY_EMAIL, key_email).commit();
    }

    public String getPhone() {
        return pref.getString(KEY_PHONE, "");
    }

    public void setPhone(String key_phone) {
        editor.putString(KEY_PHONE, key_phone).commit();
    }

    /**
     * Clears every key in the file, not only credentials, so cached home data, ids, address and
     * subscription fields are all reset to their defaults.
     */
    public void logout() {
        editor.clear().commit();
    }

    /**
     * Static and needs no instance; it removes the SQLite database named "rabbithole" through
     * Context.deleteDatabase and leaves the preferences file, which logout clears, alone.
     */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(PREF_NAME);
    }
}
