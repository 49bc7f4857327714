/*
 * Dagger module that wires the networking stack. The Moshi instance and the HTTP cache are built
 * first and then fed into the Retrofit client together with the base URL and scheduler. Moshi
 * combines the injected adapter factories with fixed adapters for dates and text format styles.
 */
package app.injection

import android.app.Application
import app.json.OptionalDateAdapter
import app.query2.BaseUrl
import app.query2.CacheDirectoryName
import com.evtetec.api.unison.raw.TextFormatStyle
import com.evtetec.api.unison.raw.textFormatStyleAdapter
import com.evtetec.model.core.DateBound
import com.evtetec.net.EnumSerializedNameConverterFactory
import com.evtetec.net.RetrofitClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.sentry.android.okhttp.SentryOkHttpInterceptor
import java.io.File
import java.util.Date
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class ApiModule {

    /**
     * Registers the Moshi converter ahead of the enum serialized-name converter. Adds a Sentry
     * interceptor for HTTP calls and logs at BODY level, which covers headers and full request and
     * response bodies. Uses the shared cache from provideHttpCache.
     */
    @Provides
    fun provideRetrofitClient(
        moshi: Moshi,
        cache: Cache,
        baseUrl: BaseUrl,
        networkCallScheduler: Scheduler
    ): RetrofitClient =
        RetrofitClient.Builder()
            .baseUrl(baseUrl.url)
            .setScheduler(networkCallScheduler)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addConverterFactory(EnumSerializedNameConverterFactory())
            .addInterceptor(SentryOkHttpInterceptor())
            .setLoggingLevel(HttpLoggingInterceptor.Level.BODY)
            .cache(cache)
            .build()

    @Provides
    fun provideHttpCache(application: Application, cacheDirectory: CacheDirectoryName): Cache =
        Cache(File(application.cacheDir, cacheDirectory.name), 50 * 1024 * 1024.toLong())

    @Provides
    fun provideMoshi(@ContentAdapter jsonAdapterFactories: Set<@JvmSuppressWildcards JsonAdapter.Factory>): Moshi =
        with(Moshi.Builder()) {
            // A single RFC 3339 adapter instance handles plain Date values and is also wrapped for
            // DateBound.
            val dateAdapter = Rfc3339DateJsonAdapter()
            // The injected factories are added before the fixed adapters below. Moshi checks
            // registered factories in the order they were added, so an injected factory that
            // claims Date, DateBound or TextFormatStyle takes precedence.
            jsonAdapterFactories.forEach {
                add(it)
            }
            add(DateBound::class.java, OptionalDateAdapter(dateAdapter))
            add(Date::class.java, dateAdapter)
            add(TextFormatStyle::class.java, textFormatStyleAdapter())
            build()
        }

    /**
     * Supplies the non-null Scheduler used by provideRetrofitClient. A null bound instance falls
     * back to RxJava's io() scheduler.
     */
    @Provides
    fun defaultNetworkCallScheduler(networkCallScheduler: Scheduler?) =
        networkCallScheduler ?: Schedulers.io()
}
