/*
 * Error variant of ApiResponse, carrying a message and an integer code.
 */
package com.ixrorel.rabbithole.utilities.responses

data class ApiErrorResponse<T>(val errorMessage: String, val code: Int) : ApiResponse<T>()
