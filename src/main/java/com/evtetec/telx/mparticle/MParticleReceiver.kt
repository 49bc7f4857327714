/*
 * Forwards tracking and identity calls to an MParticleFacadeImpl through a ReceiverActionQueue.
 * The queue's initialized Completable is a chain. The init data arrives from the initializer
 * Single, and the delegate's start runs with that data, the kits and the environment. After that,
 * each doOnInitialized function is called with the delegate, and all the Completables it returns
 * are merged. onErrorComplete turns any failure in those follow-up Completables into completion,
 * so they never fail the chain, but a failure in the initializer or in start still propagates.
 * Every public method wraps its delegate call in a lambda and posts it to the queue, instead of
 * calling the SDK directly.
 */
package com.evtetec.telx.mparticle

import app.identity.IdentityRequestModifier
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.breadcrumb.BreadcrumbReceiver
import com.mparticle.MParticle
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.kits.KitIntegration
import io.reactivex.Completable
import io.reactivex.Single

/**
 * @param initializer The source of data needed to start up.
 *
 * @param doOnInitialized Provides an opportunity for additional configuration upon initialization
 * completion.
 */
class MParticleReceiver private constructor(
    private val sdkDelegate: MParticleFacadeImpl,
    initializer: Single<MParticleReceiverInitData>,
    doOnInitialized: List<(MParticleFacade) -> Completable>,
    kits: Map<Int, Class<out KitIntegration?>?>,
    environment: MParticle.Environment,
    queueExceptionHandler: (Throwable) -> Unit
) : BreadcrumbReceiver<MParticleFacadeImpl>(
    delegate = sdkDelegate,
    actionQueue = ReceiverActionQueue(
        initialized = initializer
            .flatMapCompletable { params -> sdkDelegate.start(params, kits, environment) }
            .andThen(
                Completable.merge(
                    doOnInitialized.asSequence().map { functionToSupply ->
                        functionToSupply.invoke(sdkDelegate)
                    }.map { completableSupplier ->
                        completableSupplier.onErrorComplete()
                    }.toList()
                )
            ),
        exceptionHandler = queueExceptionHandler
    )
), MParticleFacade {

    // Public entry point that builds the delegate from the login identity strategy and
    // configuration. It defaults to NoOpIdentityModifier and no kits, so those arguments may be
    // omitted.
    constructor(
        initializer: Single<MParticleReceiverInitData>,
        doOnInitialized: List<(MParticleFacade) -> Completable>,
        loginIdentityStrategy: IdentityRequestModifier = IdentityRequestModifier.NoOpIdentityModifier,
        kits: Map<Int, Class<out KitIntegration?>?> = emptyMap(),
        environment: MParticle.Environment,
        configuration: MParticleConfiguration,
        queueExceptionHandler: (Throwable) -> Unit
    ) : this(
        sdkDelegate = MParticleFacadeImpl(
            loginIdentityStrategy = loginIdentityStrategy,
            configuration = configuration
        ),
        initializer = initializer,
        doOnInitialized = doOnInitialized,
        kits = kits,
        environment = environment,
        queueExceptionHandler = queueExceptionHandler
    )

    // The delegate's logout runs inside the posted action, so it happens whenever the queue
    // executes that action, not during this call.
    override fun logout(identity: AnonymousIdentity, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        actionQueue.post {
            sdkDelegate.logout(identity, onSuccess, onFailure)
        }
    }

    // The compare and set runs in the posted action, so the expected value is checked against the
    // delegate's state at execution time, not at posting time.
    override fun compareAndSetUserAttribute(key: String, expectedValue: Any?, newValue: Any) {
        actionQueue.post {
            sdkDelegate.compareAndSetUserAttribute(key, expectedValue, newValue)
        }
    }

    // The identity and both callbacks are captured by the posted lambda and passed unchanged to
    // the delegate's login.
    override fun login(identity: LoggedInIdentity, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        actionQueue.post {
            sdkDelegate.login(identity, onSuccess, onFailure)
        }
    }

    // Posts a commerce event, passing the product, optional currency, transaction attributes and
    // attributes through to logCommerceEvent.
    fun trackCommerceEvent(
        eventName: String,
        product: Product,
        currency: String?,
        transactionAttributes: TransactionAttributes?,
        attributes: Map<String, String>?
    ) {
        actionQueue.post {
            sdkDelegate.logCommerceEvent(
                eventName,
                product,
                currency,
                transactionAttributes,
                attributes
            )
        }
    }

    // The facade-level event type is handed to logTypedEvent, which receives the enum rather than
    // the SDK type.
    fun trackEvent(
        eventName: String,
        eventType: MParticleFacade.EventType,
        attributes: Map<String, String>?
    ) {
        actionQueue.post {
            sdkDelegate.logTypedEvent(eventName, eventType, attributes)
        }
    }

    // Queues a screen view with its optional attribute map.
    fun trackScreen(screenName: String, attributes: Map<String, String>?) {
        actionQueue.post {
            sdkDelegate.logScreen(screenName, attributes)
        }
    }

    // Queued like the other calls, so several attribute writes run in the order the queue executes
    // them.
    override fun setUserAttribute(key: String, value: Any) {
        actionQueue.post {
            sdkDelegate.setUserAttribute(key, value)
        }
    }
}
