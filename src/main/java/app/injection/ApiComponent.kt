/*
 * Dagger component that builds its graph from ApiModule and exposes the Retrofit client, HTTP
 * cache, network scheduler and Moshi instance. Callers create it through Factory, which binds the
 * application, cache directory name, adapter factories, scheduler and base URL as instances that
 * ApiModule's providers then consume.
 */
package app.injection

import android.app.Application
import app.query2.BaseUrl
import app.query2.CacheDirectoryName
import com.evtetec.net.RetrofitClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import okhttp3.Cache

@Component(modules = [ApiModule::class])
interface ApiComponent {

    val retrofitClient: RetrofitClient

    val httpCache: Cache

    val networkCallScheduler: Scheduler

    val moshi: Moshi

    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance application: Application,
            @BindsInstance cacheDirectoryName: CacheDirectoryName,
            @BindsInstance @ContentAdapter jsonAdapterFactories: Set<@JvmSuppressWildcards JsonAdapter.Factory>,
            @BindsInstance networkCallScheduler: Scheduler?,
            @BindsInstance baseUrl: BaseUrl
        ): ApiComponent
    }
}
