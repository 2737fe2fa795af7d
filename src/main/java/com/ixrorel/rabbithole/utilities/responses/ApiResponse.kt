package com.ixrorel.rabbithole.utilities.responses

import org.json.JSONObject
import retrofit2.Response

/**
 * Outcome of one API call: ApiSuccessResponse with the body of a 2xx answer, else ApiErrorResponse
 * with the server's "message" (or the HTTP message) and the HTTP code (0 when no answer came).
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(errorMessage: String): ApiResponse<T> = ApiErrorResponse(errorMessage, 0)

        fun <T> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            if (response.isSuccessful && body != null) return ApiSuccessResponse(body)
            val errorText = response.errorBody()?.string()
            val message = runCatching { JSONObject(errorText.orEmpty()).optString("message") }.getOrNull()
            return ApiErrorResponse(
                if (message.isNullOrEmpty()) response.message().ifEmpty { "Something went wrong, Please try again later" } else message,
                response.code()
            )
        }
    }
}
