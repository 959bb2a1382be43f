/*
 * Represents an operation outcome: a Success carrying data, or a failure with optional dialog text
 * or a ResponseErrorCode.
 */
package net.velsadex.i7app.ui.domain.model

sealed interface ResponseState<out T> {
    data class Success<T>(val data: T, val dialogTitle: String? = null, val dialogMsg: String? = null) :
        ResponseState<T>

    data class Error(val dialogTitle: String? = null, val dialogMsg: String? = null) :
        ResponseState<Nothing>

    data class ErrorRes(val errorRes: ResponseErrorCode) : ResponseState<Nothing>
}
