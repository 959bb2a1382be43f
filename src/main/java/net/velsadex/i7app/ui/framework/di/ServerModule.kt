package net.velsadex.i7app.ui.framework.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import es.nordefen.gait2care.framework.datasources.server.exception.ResultCallAdapterFactory

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import net.velsadex.i7app.BuildConfig
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.framework.datasources.server.AuthInterceptorImpl
import net.velsadex.i7app.ui.framework.datasources.server.I7AppApi

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * System property that, when set, replaces BuildConfig.API_BASE_URL, so tests can point the app
 * at a local server.
 */
private const val API_BASE_URL_PROPERTY = "i7app.api.base.url"

/**
 * Network stack: one OkHttpClient, one Retrofit and one API object for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
object ServerModule {

    /**
     * Every request carries the bearer token read from the auth repository.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authRepository: AuthRepository): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptorImpl(authRepository))
            .build()

    /**
     * Methods declared as Result<X> go through ResultCallAdapterFactory; bodies are JSON read with
     * kotlinx-serialization, ignoring keys the models do not declare.
     */
    @Provides
    @Singleton
    fun provideApiRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val json = Json { ignoreUnknownKeys = true }
        return Retrofit.Builder()
            .baseUrl(apiBaseUrl())
            .client(okHttpClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @Provides
    @Singleton
    fun providei7AppAPI(retrofit: Retrofit): I7AppApi = retrofit.create(I7AppApi::class.java)

    /**
     * Retrofit needs the base URL to end in '/', so one is added to an overriding value that lacks
     * it; a blank property counts as unset.
     */
    private fun apiBaseUrl(): String {
        val url = System.getProperty(API_BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: BuildConfig.API_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }
}
