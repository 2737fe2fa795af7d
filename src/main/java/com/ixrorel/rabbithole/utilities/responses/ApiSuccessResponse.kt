/*
 * Success variant of ApiResponse, holding the decoded response body.
 */
package com.ixrorel.rabbithole.utilities.responses

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
