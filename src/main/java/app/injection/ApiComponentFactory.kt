/*
 * Wraps ApiComponent.Factory.create with default arguments, so callers only need to pass the
 * factory, application and cache directory name. By default there are no extra adapter factories,
 * a null scheduler that ApiModule turns into Schedulers.io(), and a localhost base URL.
 */
package app.injection

import android.app.Application
import app.query2.BaseUrl
import app.query2.CacheDirectoryName
import com.squareup.moshi.JsonAdapter
import io.reactivex.Scheduler

object ApiComponentFactory {

    fun create(
        factory: ApiComponent.Factory,
        application: Application,
        cacheDirectoryName: CacheDirectoryName,
        jsonAdapterFactories: Set<JsonAdapter.Factory> = setOf(),
        networkCallScheduler: Scheduler? = null,
        baseUrl: BaseUrl = BaseUrl("http://localhost")
    ) = factory.create(
        application,
        cacheDirectoryName,
        jsonAdapterFactories,
        networkCallScheduler,
        baseUrl
    )
}
