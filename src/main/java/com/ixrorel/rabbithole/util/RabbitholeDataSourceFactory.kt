/*
 * Builds HTTP data sources for HLS playback that send a session cookie plus fixed Referer, Origin
 * and Sec-Fetch-Mode headers. createDataSource makes a DefaultHttpDataSource with 8-second
 * timeouts and cross-protocol redirects, then attaches the headers. The cookie comes from
 * csrfToken, which calls the public or private token endpoint depending on hasFreeVideo. It is
 * cached in token and reused by every later data source from the same factory instance.
 */
package com.ixrorel.rabbithole.util

import android.util.Log

import com.ixrorel.rabbithole.utilities.DateTimeUtils
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

import app.network.RemoteDataSource

class RabbitholeDataSourceFactory(
    private val repository: RemoteDataSource,
    private val userFactory: UserFactory,
    private val userAgent: String,
    private val queryMap: Map<String, String>,
    private val hasFreeVideo: Boolean = false,
): HlsDataSourceFactory {
    companion object {
        const val CORS = "cors"
        const val ORIGIN = "https://www.videoportal.example"
        private const val TAG = "RabbitholeDataSourceFac"
        private const val CLOUD_FRONT = "CloudFront-"
        private const val ONE_MINUTE_INTERVAL = 60 * 1000L
        private const val TIME_INTERVAL = 100 * 1000L
    }
    /**
     * The player calls this for each data source it needs. The first call also runs the token
     * request synchronously on the calling thread.
     */
    override fun createDataSource(dataType: Int): DataSource {
        Log.e(TAG, "createDataSource: " + DateTimeUtils.getDate())
        val dataSource: HttpDataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(true)
            .setKeepPostFor302Redirects(true)
            .createDataSource()
        // prevTime is set before the fetch, so a failed first fetch is not retried. Later data
        // sources from this factory then keep sending an empty cookie.
        currentTime = System.currentTimeMillis()
        // The cookie is fetched only once, for the first data source
        if (prevTime == 0L) {
            prevTime = currentTime
            token = csrfToken()
        }
        // A null token, from a failed or empty fetch, becomes an empty cookie header.
        dataSource.setRequestProperty("cookie", token ?: "")
        dataSource.setRequestProperty("Referer", ORIGIN)
        dataSource.setRequestProperty("Origin", ORIGIN)
        dataSource.setRequestProperty("Sec-Fetch-Mode", CORS)
        return dataSource
    }
    /**
     * Returns null for an unsuccessful response, an empty body value or any exception, including a
     * network failure thrown by execute.
     */
    private  fun csrfToken():String?{
        return try {
            val csrfResponse = if (hasFreeVideo){
                repository.publicCsrfToken(queryMap).execute()
            }else{
                repository.csrfToken(queryMap).execute()
            }
            if (csrfResponse.isSuccessful) {
                val token = csrfResponse.body()?.dto ?: ""
                if (token.isNotEmpty()) {
                    // Only the first three '&'-separated parts are used, each given the
                    // CLOUD_FRONT prefix. For example, "a&b&c&d" drops d. Fewer than three parts
                    // throws, and the catch returns null. A missing user yields "uid=null".
                    val keys = token.split("&").toTypedArray()
                    "${CLOUD_FRONT}${keys[0]}; ${CLOUD_FRONT}${keys[1]}; ${CLOUD_FRONT}${keys[2]}; uid=${userFactory.getUser()?.id}; country=${userFactory.getCountryCode()}"
                }else null
            }else{
                null
            }
        } catch (ex : Exception) {
            null
        }
    }
    /**
     * Zero means no token has been fetched yet.
     */
    private var prevTime = 0L
    private var currentTime = 0L
    private var token:String? = null
}
