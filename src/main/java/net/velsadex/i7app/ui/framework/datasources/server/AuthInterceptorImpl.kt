/*
 * OkHttp interceptor that puts a Bearer token from the auth repository into each request's
 * Authorization header.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import net.velsadex.i7app.ui.domain.repositories.AuthRepository

import okhttp3.Interceptor
import okhttp3.Request

class AuthInterceptorImpl @Inject constructor(
    private val authRepository: AuthRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        /**
         * Bloquear hilo para poder ejecutar una función suspendida
         */
        val token = runBlocking { authRepository.getToken() }

        // getToken runs once per request, and proceed only starts after it returns.
        return chain.proceed(newRequestWithAccessToken(token, request))
    }

    private fun newRequestWithAccessToken(token: String, request: Request): Request {
        // header() replaces any Authorization value already set.
        return request.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }
}
