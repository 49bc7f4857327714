package com.torsarex.api

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the API client; baseUrl must end with "/", since the service paths are relative.
 */
class ApiModule(private val baseUrl: String, private val userAgent: String) {

  fun provideSessionPreferences(context: Context) = SessionPreferences(context)

  fun provideAuthenticationInterceptor(prefs: SessionPreferences) = AuthenticationInterceptor(prefs)

  fun provideUserAgentInterceptor() = UserAgentInterceptor(userAgent)

  fun provideOfflineInterceptor(context: Context) = OfflineInterceptor(context)

  /**
   * 10 MiB of API replies under cacheDir/api, which the offline interceptor falls back to.
   */
  fun provideOkHttpCache(application: Application) = Cache(java.io.File(application.cacheDir, "api"), 10L * 1024 * 1024)

  /**
   * The token and user agent go on before the offline interceptor decides about the cache.
   */
  fun provideHttpClient(authInterceptor: AuthenticationInterceptor, agentInterceptor: UserAgentInterceptor,
                        offlineInterceptor: OfflineInterceptor, cache: Cache): OkHttpClient =
      OkHttpClient.Builder()
          .addInterceptor(authInterceptor)
          .addInterceptor(agentInterceptor)
          .addInterceptor(offlineInterceptor)
          .cache(cache)
          .build()

  fun provideTorsaRexService(moshi: Moshi, client: OkHttpClient): TorsaRexService =
      Retrofit.Builder()
          .baseUrl(baseUrl)
          .client(client)
          // Callbacks on the main thread, as Retrofit delivers them on Android (the callers touch views).
          .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()
          .create(TorsaRexService::class.java)
}
