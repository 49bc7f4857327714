/*
 * Builds an OkHttp client and a Retrofit instance that uses it, and exposes Retrofit's service
 * creation. RetrofitClient.Builder wraps both underlying builders: its methods configure them
 * directly or install interceptors. build adds the RxJava2 call adapter; RetrofitClient then
 * builds the client first and Retrofit with that client. newBuilder starts a new Builder from
 * copies of an existing client's configuration.
 */
package com.evtetec.net

import com.evtetec.ConnectivityService
import com.evtetec.model.core.QueryParameter
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitClient(
    retrofitBuilder: Retrofit.Builder,
    clientBuilder: OkHttpClient.Builder,
    private val cookieManager: CookieManager?
) {

    /**
     * Builder lists its builders client first, and this passes them in the primary constructor's
     * order.
     */
    private constructor(builder: Builder) : this(
            builder.retrofitBuilder,
            builder.clientBuilder,
            builder.cookieManager
    )

    /**
     * Built before retrofit on the next line, which must receive this client.
     */
    val client = clientBuilder.build()
    val retrofit = retrofitBuilder.client(client).build()

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    fun <T : Any> create(clazz: KClass<T>): T {
        return create(clazz.java)
    }

    /**
     * The new Builder starts from the client's and retrofit's current settings, interceptors
     * included. Builder's init then resets the connect and write timeouts to 15 seconds.
     */
    fun newBuilder(): Builder = Builder(this)

    class Builder(
        val clientBuilder: OkHttpClient.Builder,
        val retrofitBuilder: Retrofit.Builder,
        private val computationScheduler: Scheduler = Schedulers.computation()
    ) {

        constructor() : this(OkHttpClient.Builder(), Retrofit.Builder())
        constructor(retrofitClient: RetrofitClient) : this(
                retrofitClient.client.newBuilder(),
                retrofitClient.retrofit.newBuilder())

        // Runs for every constructor, so connect and write timeouts already set on a passed-in
        // OkHttpClient.Builder are overwritten; the read timeout keeps its value.
        init {
            clientBuilder.apply {
                this.connectTimeout(15, TimeUnit.SECONDS)
                this.writeTimeout(15, TimeUnit.SECONDS)
            }
        }

        // Used by build for the RxJava2 call adapter. With the default single scheduler, calls are
        // subscribed on one shared thread.
        private var scheduler: Scheduler = Schedulers.single()

        val cookieManager: CookieManager? = null

        private var loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
        val isLoggingEnabled: Boolean
            get() = false

        // This is created and added to the interceptor list only on the first addQueryParameter
        // or addHeader call, so clients without fixed parameters carry no extra interceptor. Later
        // calls reuse the same maps.
        private val requestInterceptor by lazy {
            RequestParameterInterceptor().also {
                clientBuilder.interceptors().add(it)
            }
        }

        fun baseUrl(baseUrl: String): Builder {
            retrofitBuilder.baseUrl(baseUrl)
            return this
        }

        fun addConverterFactory(converterFactory: Converter.Factory): Builder {
            retrofitBuilder.addConverterFactory(converterFactory)
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            clientBuilder.addInterceptor(interceptor)
            return this
        }

        // Unlike the defaults in init, this also sets the read timeout.
        fun setTimeout(timeout: Long, timeUnit: TimeUnit): Builder {
            clientBuilder.apply {
                connectTimeout(timeout, timeUnit)
                readTimeout(timeout, timeUnit)
                writeTimeout(timeout, timeUnit)
            }
            return this
        }

        // Needed by addConnectivityCache, whose offline requests can only be answered from this
        // cache.
        fun cache(cache: Cache): Builder {
            clientBuilder.cache(cache)
            return this
        }

        fun setLoggingLevel(loggingLevel: HttpLoggingInterceptor.Level): Builder {
            this.loggingLevel = loggingLevel
            return this
        }

        // Each call adds a separate interceptor, which subscribes to its source immediately rather
        // than at build.
        fun addQueryParameterSource(queryParameterSource: Observable<Set<QueryParameter>>): Builder {
            clientBuilder.interceptors().add(
                    ObservableQueryParameterInterceptor(queryParameterSource, computationScheduler)
            )
            return this
        }

        fun addQueryParameter(key: String, value: String): Builder {
            // Setting the same key again replaces its value.
            requestInterceptor.queryParameters[key] = value
            return this
        }

        fun addQueryParameter(keyValuePair: Pair<String, String>): Builder {
            return addQueryParameter(keyValuePair.first, keyValuePair.second)
        }

        fun addHeader(keyValuePair: Pair<String, String>?): Builder {
            // A null pair leaves the builder unchanged, and a repeated header name replaces the
            // earlier value.
            return keyValuePair?.run { requestInterceptor.headers[first] = second; this@Builder } ?: this
        }

        fun setScheduler(scheduler: Scheduler): Builder {
            this.scheduler = scheduler
            return this
        }

        // retries comes first and has a default, so callers wanting that default must pass
        // networkTokenProvider by name. The interceptor attaches the current token to each
        // request, and the authenticator refreshes it on challenged responses.
        fun addTokenRetry(
                retries: Int = 2,
                networkTokenProvider: NetworkTokenProvider
        ): Builder {
            clientBuilder.apply {
                addInterceptor(NetworkTokenInterceptor(networkTokenProvider))
                authenticator(TokenRetryAuthenticator(retries, networkTokenProvider))
            }
            return this
        }

        fun addConnectivityCache(
                connectivityService: ConnectivityService,
                maxStale: Pair<Int, TimeUnit> = Pair(3, TimeUnit.DAYS)
        ): Builder {
            clientBuilder.addInterceptor(
                    ConnectivityCacheInterceptor(connectivityService, maxStale)
            )
            return this
        }

        fun clearInterceptors(): Builder {
            // Removes every application interceptor, including the header and query parameter one.
            // Because that one is created only once, call this before addQueryParameter or
            // addHeader, or their values are no longer sent.
            clientBuilder.interceptors().clear()
            return this
        }

        fun build(): RetrofitClient {
            return run {
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))

                if (isLoggingEnabled) {
                    val hasLoggingInterceptor: Boolean = clientBuilder
                            .interceptors()
                            .any { it is HttpLoggingInterceptor }
                    if (!hasLoggingInterceptor) {
                        clientBuilder.addInterceptor(
                                HttpLoggingInterceptor().also { it.level = loggingLevel }
                        )
                    }
                }

                // Hands this Builder's two builders to the private constructor, which builds the
                // client and retrofit.
                RetrofitClient(this)
            }
        }

        // While offline, requests are answered from the cache, accepting entries up to maxStale old
        class ConnectivityCacheInterceptor(
                private val service: ConnectivityService,
                private val maxStale: Pair<Int, TimeUnit>
        ) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // With the default, a cached response up to 3 days stale is served while offline.
                // Without a usable one, OkHttp returns a 504 instead of using the network.
                // Connected requests keep their own cache control.
                return if (!service.isConnected) {
                    val cacheControl = CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(maxStale.first, maxStale.second)
                            .build()
                    val request = chain.request().newBuilder().cacheControl(cacheControl).build()
                    chain.proceed(request)

                } else chain.proceed(chain.request())
            }
        }
    }
}
