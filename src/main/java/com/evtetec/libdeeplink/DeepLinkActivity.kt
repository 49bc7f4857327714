/*
 * Opens a deep link: it resolves the intent's URI, sending web links through the repository, asks
 * the injected factory for an action, and either runs it and sends an event or falls back to
 * default navigation, then finishes. Resolution is an Rx Single whose subscription is held in a
 * CompositeDisposable that onDestroy disposes. The lateinit dependencies come from Dagger method
 * injection and must be set before handleDeepLink runs.
 */
package com.evtetec.libdeeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evtetec.courier.SendingCourier
import com.evtetec.deeplinks.web.repository.WebDeepLinkRepository
import com.evtetec.deeplinks.web.repository.WebDeepLinkResult
import com.evtetec.libdeeplink.event.DeepLinkEvent
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Entry point activity for deep links.  Resolves web deep links through the repository when it can handle them.
 */
class DeepLinkActivity : DaggerAppCompatActivity() {
    /**
     * Singleton mapper passed to Single.map to take the resolved URI out of a repository result.
     */
    private object UriExtractor : Function<WebDeepLinkResult, Uri> {
        override fun apply(it: WebDeepLinkResult): Uri = it.uri
    }

    private lateinit var deepLinkFactory: DeepLinkFactory
    private lateinit var webDeepLinkRepository: WebDeepLinkRepository
    private lateinit var defaultNavigation: () -> Unit
    private lateinit var courier: SendingCourier
    /**
     * Collects each deep-link subscription so onDestroy can cancel a resolve still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun resolveDeepLinkUri(): Single<Uri> {
        // Reads the current intent once, so the chain and the error message use the same one; it
        // may be null, hence the ?. chain.
        val intent = intent
        return intent
            ?.data
            ?.let { uri ->
                if (webDeepLinkRepository.canHandle(uri)) {
                    // observeOn moves the callbacks to the main thread, whatever thread the
                    // repository emits on.
                    webDeepLinkRepository.resolve(uri)
                        .map(UriExtractor)
                        .observeOn(AndroidSchedulers.mainThread())
                } else {
                    Single.just(uri)
                }
            }
            ?: Single.error(IllegalStateException("No URI found.  Intent: $intent"))
    }

    private fun handleDeepLink() {
        val uriSingle = resolveDeepLinkUri()

        uriSingle
            .subscribeBy(
                onError = {
                    defaultNavigation()
                    finish()
                },

                onSuccess = { uri ->
                    val action = deepLinkFactory.create(uri)

                    if (action != null) {
                        action()
                        // The event records the URI string as the intent delivered it, not the
                        // resolved one, so for a web link the two may differ.
                        val event = DeepLinkEvent(intent.data?.toString())
                        event.let { deepLinkEvent ->
                            courier.send(deepLinkEvent)
                        }
                    } else {
                        defaultNavigation()
                    }

                    finish()
                }
            )
            .addTo(compositeDisposable)
    }

    @Inject
    fun inject(dependencies: DeepLinkDependencies) {
        deepLinkFactory = dependencies.deepLinkFactory
        webDeepLinkRepository = dependencies.webDeepLinkRepository
        defaultNavigation = dependencies.defaultNavigation
        courier = dependencies.courier
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In DaggerAppCompatActivity, super.onCreate performs the injection, so it must run before
        // handleDeepLink reads any lateinit field.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.deeplink_activity)

        handleDeepLink()
    }

    override fun onDestroy() {
        super.onDestroy()

        compositeDisposable.dispose()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // resolveDeepLinkUri reads the activity's intent, so without setIntent the old URI would
        // be handled again.
        setIntent(intent)

        handleDeepLink()
    }
}
