/*
 * Persists the signed-in user's profile, agreement, subscription, tokens, login state and settings
 * in SharedPref under fixed keys. Getters read back with defaults when nothing is stored. User and
 * UserSubscriptionRequest objects are kept as Gson JSON strings, while flags, counts and plain
 * strings are written directly. As a TokenWrapper it also supplies and saves the access and
 * refresh tokens. getUser and getCountryCode feed the cookie built for playback requests.
 */
package com.ixrorel.rabbithole.util

import android.annotation.SuppressLint

import com.ixrorel.rabbithole.data.remote.request.UserSubscriptionRequest
import com.ixrorel.rabbithole.domain.model.User
import com.ixrorel.rabbithole.utilities.middleware.TokenWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserFactory(
    private val sharedPref: SharedPref,
    private val gson: Gson
) : TokenWrapper {
    companion object {
        private const val PREF_USER_OBJECT = "PREF_USER_OBJECT"
        private const val PREF_AGREEMENT_ID = "pref_agreement_id"
        private const val PREF_AGREEMENT_STATUS = "pref_agreement_status"
        private const val PREF_PROFILE_PICTURE = "pref_profile_picture"
        private const val PREF_COUNTRY_CODE = "pref_country_code"
        private const val PREF_PAYMENT_INFO = "pref_payment_info"
        private const val PREF_HAS_VALIDATED = "pref_has_validated"
        private const val PREF_TOKEN = "PREF_TOKEN"
        private const val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"
        private const val PREF_LOGIN_STATE = "PREF_LOGIN_STATE"
        private const val PREF_IS_AUTO_PLAY = "PREF_IS_AUTO_PLAY"
        private const val PREF_CONNECTED_TV = "PREF_CONNECTED_TV"
        private const val PREF_ANDROID_PURCHASE_TOKEN = "PREF_ANDROID_PURCHASE_TOKEN"
        private const val PREF_EMAIL = "PREF_EMAIL"
        private const val PREF_HASH_PASS = "PREF_HASH_PASS"
    }
    /**
     * An empty stored string, left by saveUser(null) or by a fresh install, makes Gson return
     * null.
     */
    fun getUser(): User? {
        val userObject = sharedPref.read(PREF_USER_OBJECT, "")
        return gson.fromJson(userObject, User::class.java)
    }
    fun clear() {
        sharedPref.clear()
    }
    fun setAgreementStatus(status: String) {
        sharedPref.write(PREF_AGREEMENT_STATUS, status)
    }
    /**
     * True only when the status is "completed" in any letter case. For example, "Completed"
     * passes, while "" or "pending" do not.
     */
    fun hasActiveAgreement(): Boolean {
        val result = sharedPref.read(PREF_AGREEMENT_STATUS, "")
        return result.isNotEmpty() && result.lowercase() == "completed"
    }
    fun setProfilePicture(profilePicture: String) {
        sharedPref.write(PREF_PROFILE_PICTURE, profilePicture)
    }
    fun getProfilePicture(): String {
        return sharedPref.read(PREF_PROFILE_PICTURE, "")
    }
    fun saveCountryCode(countryCode: String) {
        sharedPref.write(PREF_COUNTRY_CODE, countryCode)
    }
    /**
     * Upper-cased on read, so a stored "us" is returned as "US".
     */
    fun getCountryCode(): String {
        return sharedPref.read(PREF_COUNTRY_CODE, "").uppercase()
    }
    fun setAgreementId(id: String) {
        sharedPref.write(PREF_AGREEMENT_ID, id)
    }
    fun getAgreementId(): String {
        return sharedPref.read(PREF_AGREEMENT_ID, "")
    }
    @SuppressLint("CommitPrefEdits")
    fun saveUser(user: User?) {
        if (user!=null){
            val value = gson.toJson(user)
            sharedPref.write(PREF_USER_OBJECT, value)
        }else{
            sharedPref.write(PREF_USER_OBJECT, "")
        }
    }
    @SuppressLint("CommitPrefEdits")
    fun savePaymentInfo(paymentInfo: UserSubscriptionRequest?) {
        if (paymentInfo==null){
            sharedPref.write(PREF_PAYMENT_INFO, "")
        }else {
            val value = gson.toJson(paymentInfo)
            sharedPref.write(PREF_PAYMENT_INFO, value)
        }
    }
    fun getPaymentInfo(): UserSubscriptionRequest? {
        val paymentInfo = sharedPref.read(PREF_PAYMENT_INFO, "")
        // An empty string means nothing is saved. The TypeToken gives Gson the concrete target
        // type.
        return if (paymentInfo.isNotEmpty()){
            gson.fromJson<UserSubscriptionRequest>(paymentInfo, object :TypeToken<UserSubscriptionRequest>(){}.type)
        }else null
    }
    fun setHasSubscription(hasValidated: Boolean) {
        sharedPref.write(PREF_HAS_VALIDATED, hasValidated)
    }
    fun hasSubscription(): Boolean {
        // Reads false until setHasSubscription stores a value.
        return sharedPref.read(PREF_HAS_VALIDATED, false)
    }
    /**
     * Returns an empty string when no token has been saved.
     */
    override fun getToken(): String {
        return sharedPref.read(PREF_TOKEN, "")
    }
    override fun getRefreshToken(): String {
        return sharedPref.read(PREF_REFRESH_TOKEN, "")
    }
    override fun saveToken(token: String) {
        sharedPref.write(PREF_TOKEN, token)
    }
    override fun saveRefreshToken(refreshToken: String) {
        sharedPref.write(PREF_REFRESH_TOKEN, refreshToken)
    }
    fun updateAutoPlay(isAutoPlay:Boolean){
        sharedPref.write(PREF_IS_AUTO_PLAY,isAutoPlay)
    }
    fun isAutoPlay():Boolean{
        // Autoplay counts as on until updateAutoPlay stores a value.
        return sharedPref.read(PREF_IS_AUTO_PLAY,true)
    }
    /**
     * Stored as an int flag that hasPurchaseToken compares against 1.
     */
    fun saveHasPurchaseToken(hasToken:Int){
        sharedPref.write(PREF_ANDROID_PURCHASE_TOKEN,hasToken)
    }
    fun hasPurchaseToken():Boolean{
        // Only 1 reads as true. For example, 0, 2 or an unset key all give false.
        return sharedPref.read(PREF_ANDROID_PURCHASE_TOKEN,0) == 1
    }
    fun saveConnectedTvName(name:String){
        sharedPref.write(PREF_CONNECTED_TV,name)
    }
    fun getConnectedTvName():String{
        return sharedPref.read(PREF_CONNECTED_TV,"")
    }
    fun saveLoginState(isLoggedIn:Boolean){
        sharedPref.write(PREF_LOGIN_STATE,isLoggedIn)
    }
    /**
     * Reads false until saveLoginState stores a value.
     */
    fun hasLoggedIn():Boolean = sharedPref.read(PREF_LOGIN_STATE,false)

    fun setEmail(email:String){
        sharedPref.write(PREF_EMAIL, email)
    }
    fun getEmail():String{
        // Returns an empty string when no email is saved.
        return sharedPref.read(PREF_EMAIL, "")
    }
    fun setHashPass(pass:String){
        sharedPref.write(PREF_HASH_PASS, pass)
    }
    /**
     * Returns the stored value exactly as setHashPass wrote it, or an empty string.
     */
    fun getHashPass():String{
        return sharedPref.read(PREF_HASH_PASS, "")
    }
}
