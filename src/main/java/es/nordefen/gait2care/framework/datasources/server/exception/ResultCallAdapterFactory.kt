/*
 * When registered with Retrofit, it claims only service methods returning Call<Result<X>> and
 * wraps their calls in ResultCall. For any other return type it returns null, so Retrofit tries
 * the next adapter factory.
 */
package es.nordefen.gait2care.framework.datasources.server.exception

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.Result

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory: CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null

        val callType = getParameterUpperBound(0, returnType)
        if (callType !is ParameterizedType) return null
        if (getRawType(callType) != Result::class.java) return null

        return object: CallAdapter<Any, Call<Result<Any>>> {
            /**
             * Retrofit converts the body to the type inside Result, so for Call<Result<Foo>> the
             * body is read as Foo.
             */
            override fun responseType(): Type = getParameterUpperBound(0, callType)
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }
}
