/*
 * Adapts a Retrofit call so that every outcome reaches the caller as a Kotlin Result inside a
 * successful Retrofit response. Network failures, non-2xx replies and bodies that are not an
 * ApiResponse all become Result.failure. ResultCallAdapterFactory builds it around the call
 * Retrofit creates, and the remaining Call methods pass straight through to that delegate.
 */
package es.nordefen.gait2care.framework.datasources.server.exception

import kotlin.Result

import net.velsadex.i7app.ui.framework.datasources.server.ApiResponse

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCall<T>(val delegate: Call<T>): Call<Result<T>> {
    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                runCatching {
                    if (response.isSuccessful) {
                        // A missing body is reported the same way as a body that is not an ApiResponse
                        response.body().let {
                            // Only a body of type ApiResponse counts as success, and its HTTP code
                            // is kept on the wrapping response; the failure responses below are
                            // wrapped by Response.success without a code.
                            if (it is ApiResponse<*>) {
                                val r = Result.success(it as T)
                                callback.onResponse(this@ResultCall, Response.success(response.code(), r))
                            } else {
                                callback.onResponse(
                                    this@ResultCall,
                                    Response.success(Result.failure(Throwable("La respuesta del servidor no extiende ApiResponse")))
                                )
                            }
                        }
                    } else {
                        // For a non-2xx reply the error body text becomes the failure message;
                        // with no error body the message is null.
                        callback.onResponse(
                            this@ResultCall,
                            Response.success(Result.failure(Throwable(response.errorBody()?.string())))
                        )
                    }
                }.getOrElse { exception ->
                    throw exception
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Transport errors are also delivered through the caller's onResponse, so the
                // caller's onFailure is never invoked from this class.
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * On the synchronous path, runCatching captures any exception from the delegate, or a null
     * body, as Result.failure.
     */
    override fun execute(): Response<Result<T>> = Response.success(runCatching { delegate.execute().body()!! })

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
