/*
 * Adds a session cookie and fixed Referer, Origin and Sec-Fetch-Mode headers to each request that
 * a ResolvingDataSource resolves. A Timer started at construction fetches the cookie at once and
 * then every 110 seconds on its own thread, storing it in csrfToken. resolveDataSpec only reads
 * that field, so requests made before the first fetch finishes, or after a failed one, carry an
 * empty cookie. stopTimer ends the refresh thread.
 */
package com.ixrorel.rabbithole.util

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource

import app.network.RemoteDataSource

import java.util.Timer
import java.util.TimerTask

class ResolverImpl(
    private val repository: RemoteDataSource,
    private val userFactory: UserFactory,
    private val queryMap: Map<String, String>,
    private val hasFreeVideo: Boolean = false,
): ResolvingDataSource.Resolver {
    companion object {
        private const val CORS = "cors"
        private const val ORIGIN = "https://www.videoportal.example"
        private const val TAG = "ResolverImpl"
        private const val CLOUD_FRONT = "CloudFront-"
        private const val ONE_MINUTE_INTERVAL = 60 * 1000L
        private const val TIME_INTERVAL = 110 * 1000L
        private const val MAX_RETRIES = 3
    }
    private var timer: Timer? = null
    /**
     * Volatile because the timer thread writes this field while player threads read it in
     * getCustomHeaders.
     */
    @Volatile
    private var csrfToken = ""
    init {
        csrfToken =  ""
        startTimer()
    }
    /**
     * Never blocks on the network; it copies the current cookie value into the request headers.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec =
        dataSpec.withRequestHeaders(getCustomHeaders())

    private fun getCustomHeaders():Map<String,String>{
        return mapOf(
            "cookie" to csrfToken,
            "Referer" to ORIGIN,
            "Origin" to ORIGIN,
            "Sec-Fetch-Mode" to CORS,
        )
    }

    /**
     * A thrown call gives a null response, code -1, which is not retried. Four 503 replies in a
     * row make attempts 0 to 3, with three 2-second sleeps, and then return null.
     */
    private fun csrfToken(attempt: Int = 0): String?{
        val csrfResponse = try {
            if (hasFreeVideo){
                repository.publicCsrfToken(queryMap).execute()
            }else{
                repository.csrfToken(queryMap).execute()
            }
        } catch (ex : Exception) {
            null
        }
        if (csrfResponse?.isSuccessful == true) {
            // A parse failure returns null, and updateToken turns that into an empty cookie.
            return try { parseCookie(csrfResponse.body()?.dto ?: "") } catch (ex : Exception) { null }
        }else{
            // Server errors are retried after a short pause, at most MAX_RETRIES times
            if ((csrfResponse?.code() ?: -1)>= 500 && attempt < MAX_RETRIES){
                try { Thread.sleep(2000) } catch (ignore:Exception){}
                return try { csrfToken(attempt + 1) }catch (ignore:Exception){null}
            }else {
                return  null
            }
        }
    }

    /**
     * Every '&'-separated part is kept and prefixed. For example, "a&b" gives the two prefixed
     * parts, then "uid=<id>;country=<code>". An empty token gives null.
     */
    private fun parseCookie(token: String): String?{
        var cookie:String? = null
        if (token.isNotEmpty()) {
            val tokens = token.split("&")
            val sb =  StringBuilder()
            tokens.forEach {
                sb.append(CLOUD_FRONT)
                    .append(it)
                    .append("; ")
            }
            sb.append("uid=${userFactory.getUser()?.id};")
            sb.append("country=${userFactory.getCountryCode()}")
            cookie = sb.toString()
        }
        return cookie
    }

    /** Refreshes the cookie at once, then every TIME_INTERVAL, on the timer's own thread. */
    fun startTimer() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                updateToken()
            }
        }, 0, TIME_INTERVAL)
    }

    private fun updateToken(){
        // A failed refresh overwrites the previous cookie with an empty string instead of keeping
        // the old value.
        csrfToken = csrfToken() ?: ""
    }
    /**
     * Cancelling ends the timer thread; startTimer can create a new timer afterward.
     */
    fun stopTimer(){
        timer?.cancel()
        timer = null
    }
}
