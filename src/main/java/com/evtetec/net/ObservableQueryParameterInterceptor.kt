/*
 * Appends query parameters taken from an Observable to every request. The source is subscribed
 * once, at construction, and its latest set is kept in a BehaviorRelay that intercept reads
 * synchronously. Until the first set arrives, requests go out with no added parameters.
 */
package com.evtetec.net

import android.annotation.SuppressLint
import com.evtetec.log.Logger2
import com.evtetec.model.core.QueryParameter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@SuppressLint("CheckResult")
class ObservableQueryParameterInterceptor(
        queryParameterSource: Observable<Set<QueryParameter>>,
        computationScheduler: Scheduler
) : Interceptor {

    /**
     * Declared before init, so it exists when the subscription starts.
     */
    private val queryParameterRelay = BehaviorRelay.create<Set<QueryParameter>>()

    init {
        val onError: (Throwable) -> Unit = { Logger2.error().log(it) }
        // If no set arrives within 60 seconds of subscribing or of the previous set, the error is
        // logged and the stream ends. The relay then keeps the last set it received, or an empty
        // set if none came.
        queryParameterSource
                .timeout(60, TimeUnit.SECONDS, computationScheduler)
                .doOnError(onError)
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(emptySet())
                .subscribe(queryParameterRelay)
    }

    private val currentQueryParameters: Set<QueryParameter>
        get() = queryParameterRelay.value ?: emptySet()

    private fun addQueryParameters(request: Request, queryParameters: Set<QueryParameter>): Request {
        val newQueryParameters = request.url.newBuilder()

        queryParameters.forEach {
            // Values with applyEncoding false are taken as already percent-encoded.
            if (!it.applyEncoding) {
                newQueryParameters.addEncodedQueryParameter(it.key, it.value)
            } else {
                newQueryParameters.addQueryParameter(it.key, it.value)
            }
        }

        return request.newBuilder().url(newQueryParameters.build()).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        currentQueryParameters.also {
            if (it.isNotEmpty()) {
                request = addQueryParameters(request, it)
            }
        }

        return chain.proceed(request)
    }
}
