/*
 * Wraps a suspending Retrofit call so that it returns an ApiResponse instead of throwing. The raw
 * Response goes to ApiResponse.create, and each caught exception becomes a message string passed
 * to the same factory. Subclasses inherit apiRequest, and coroutine cancellation is rethrown.
 */
package com.ixrorel.rabbithole.utilities.middleware

import android.util.Log
import com.ixrorel.rabbithole.utilities.responses.ApiResponse
import retrofit2.Response
import org.json.JSONException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

abstract class SafeApiRequest {
    suspend fun <R> apiRequest(
        request: suspend () -> Response<R>
    ): ApiResponse<R> {
        return try {
            val result = request.invoke()
            ApiResponse.create(result)
        } catch (e: JSONException) {
            ApiResponse.create(e.message ?: "Data loading failed, please try again later")
        } catch (e: SocketTimeoutException) {
            Log.d(TAG, "SocketTimeoutException: ${e.message}")
            ApiResponse.create("Request timeout. Please try again")
        } catch (e: IOException) {
            Log.d(TAG, "IOException: ${e.message}")
            ApiResponse.create("Please check your internet connection")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "apiRequest: ${e.message}")
            var errorMessage = e.message
            errorMessage = errorMessage ?: "Something went wrong, Please try again later"
            if (errorMessage.contains("closed")) errorMessage = ""
            ApiResponse.create(errorMessage)
        }
    }

    companion object {
        private const val TAG = "SafeApiRequest"
    }

}
