/*
 * Adds JSON, token, timestamp-hash, user-agent and device headers to every OkHttp request, then
 * reacts to error replies. On a 422, intercept reads the code in the body. An expired token
 * triggers a synchronous refresh and one retry, and other session codes fire the shared
 * sessionErrorListener. A 502, 503 or 504 reply gets one delayed retry.
 */
package com.ixrorel.rabbithole.data.remote.middleware

import android.content.Context
import android.os.Build
import android.util.Log

import com.ixrorel.rabbithole.utilities.middleware.AuthInterceptor
import com.ixrorel.rabbithole.utilities.middleware.TokenWrapper

import app.network.TokenRefresher

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException
import org.json.JSONObject

import utils.capitalized
import utils.hashed

class AuthInterceptorImpl(
    private val context: Context,
    private val tokenWrapper: TokenWrapper,
    private val repository: TokenRefresher,
    private val deviceType: Int,
) : AuthInterceptor {

    companion object {
        private const val TAG = "AuthInterceptorImpl"
        private const val ERROR_CODE_TOKEN = "TokenExpiredError"
        private const val ERROR_CODE_MULTI_DEVICE = "MultiDeviceLoginDetected"
        private const val ERROR_CODE_WEB_TOKEN_ERROR = "JsonWebTokenError"
        private const val ERROR_CODE_TOKEN_EMPTY = "TokenEmpty"


        private const val ACCEPT = "Accept"
        private const val CONTENT_TYPE = "Content-Type"
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val HASH = "hash"
        private const val CURRENT_TIME = "current-time"
        private const val KEY = "HASH_KEY_PLACEHOLDER"
        private const val USER_AGENT = "User-Agent"
        private const val CODE = "code"
        private const val DELAY = 2000L
        private const val DEVICE_TYPE = "device_type"


        /**
         * Held in the companion, so one listener serves all instances; null means session errors
         * go unreported.
         */
        var sessionErrorListener: ((String) -> Unit)? = null
    }

    private fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive. With manufacturer Google and model Pixel 7, the
        // result is the manufacturer, a space and the model; a model that already starts with the
        // manufacturer is used alone.
        return if (model.startsWith(manufacturer, ignoreCase = false)) {
            model.capitalized()
        } else {
            "${manufacturer.capitalized()} $model"
        }
    }

    private fun getUserAgent(): String {
        val appName = getAppName(context)
        val appVersion = context.packageName
        val sdkVersion = Build.VERSION.SDK_INT
        val deviceName = getDeviceName()
        return "$appName/3.7.8 (" +
                appVersion + "; " +
                "build:152 Android SDK $sdkVersion) " +
                "4.11.0 $deviceName"
    }

    /**
     * Runs the refresh call synchronously on the interceptor's thread and stores the new token
     * before returning it. An empty body or an IOException gives null, which intercept treats as a
     * failed session.
     */
    private fun refreshToken(): String? {
        return try {
            val response = repository.refreshToken(
                mapOf(
                    Pair("refreshToken", tokenWrapper.getRefreshToken()),
                    "device" to if (deviceType == 11) "tv" else ""
                )
            ).execute()

            val dto = response.body()
            if (dto == null) {
                null
            } else {
                tokenWrapper.saveToken(dto.token)
                dto.token
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Reads tokenWrapper.token on each call, so calling it again after refreshToken gives headers
     * with the new token, a fresh timestamp and a matching hash. The token header is left out when
     * the token is empty.
     */
    private fun request(request: Request): Request {
        val token = tokenWrapper.token
        val requestBuilder = request.newBuilder().addHeader(ACCEPT, "application/json")
            .addHeader(CONTENT_TYPE, "application/json")
        if (token.isNotEmpty()) {
            requestBuilder.addHeader(X_ACCESS_TOKEN, token)
        }
        val curTime = System.currentTimeMillis()
        // The hash covers the same millisecond value sent in current-time, so both headers must
        // come from curTime.
        val hash = "${curTime}${KEY}".hashed()
        requestBuilder.addHeader(CURRENT_TIME, curTime.toString())
        requestBuilder.addHeader(HASH, hash)
        requestBuilder.addHeader(USER_AGENT, getUserAgent())
        requestBuilder.addHeader(DEVICE_TYPE, "$deviceType")
        return requestBuilder.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorizedRequest = request(request)
        var response: Response = chain.proceed(authorizedRequest)
        // A body can be read only once, so it is copied into a string and the original response is
        // closed. An equivalent response is then rebuilt with the same content type to hand back.
        if (response.code == 422) {
            val contentType = response.body?.contentType()
            val responseString = response.body?.string()
            response.close()
            val copy = response.newBuilder()
                .body((responseString ?: "").toResponseBody(contentType)).build()
            if (responseString != null) {
                // A body that is not JSON gives an empty code, as does a missing code field, and
                // both fall through to returning the copy.
                val code = try {
                    JSONObject(responseString).optString(CODE)
                } catch (e: JSONException) {
                    ""
                }
                return if (code == ERROR_CODE_TOKEN) {
                    val token = refreshToken()
                    if (token != null) {
                        // Only one retry is made: a second 422 from this call is returned
                        // unchanged.
                        chain.proceed(request(request))
                    } else {
                        sessionErrorListener?.invoke("You are login with another device")
                        copy
                    }
                } else if (code == ERROR_CODE_MULTI_DEVICE || code == ERROR_CODE_WEB_TOKEN_ERROR || code == ERROR_CODE_TOKEN_EMPTY) {
                    sessionErrorListener?.invoke("You are login with another device")
                    copy
                } else {
                    copy
                }
            } else {
                return copy
            }

        } else {
            // Gateway errors pause the calling thread for DELAY, 2000 ms, then retry once with
            // rebuilt headers. An interrupted sleep is only logged and the retry still happens,
            // and the second response is returned whatever its code.
            when (response.code) {
                502, 503,504 -> {
                    try {
                        Thread.sleep(DELAY)
                    } catch (e: Exception) {
                        Log.e(TAG, "intercept: ${e.message}", )
                    }
                    response.close()
                    response = chain.proceed(request(request))
                }
            }
            return response
        }
    }
}
