/*
 * Puts the mParticle SDK behind MParticleFacade. initialize starts the shared MParticle instance
 * if none exists and completes once the first identify call finishes. Every other method reaches
 * the SDK through MParticle.getInstance() with safe calls, so each one does nothing before
 * startup. Login and logout turn an identity into an identity request and copy the previous user's
 * attributes onto the new user. Attribute writes compare the new value with the stored one after
 * stringifying it, so updates that are redundant or stale are skipped.
 */
package com.evtetec.telx.mparticle

import android.annotation.SuppressLint
import com.evtetec.breadcrumb.Breadcrumb
import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.BaseIdentityTask
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

internal class MParticleSdk : Breadcrumb(), MParticleFacade {

    @SuppressLint("MParticleInitialization")
    fun initialize(initializer: MParticleInitializer): Completable {
        // Completes the emitter unless it has already been disposed.
        val safeComplete: CompletableEmitter.() -> Unit = {
            if (!isDisposed) {
                onComplete()
            }
        }

        // Start-up happens only inside subscribe. When an instance already exists, the Completable
        // completes at once.
        return Completable.create { emitter ->
            if (MParticle.getInstance() == null) {
                // The environment is always Production, whatever the initializer holds.
                MParticle.start(MParticleOptions.builder(initializer.context.applicationContext)
                        .credentials(initializer.apiKey, initializer.apiSecret)
                        .environment(MParticle.Environment.Production)
                        .dataplan(initializer.dataPlanId, initializer.dataPlanVersion)
                        .identify(identityRequestFrom(initializer.identity))
                        .identifyTask(BaseIdentityTask()
                                .addSuccessListener {
                                    emitter.safeComplete()
                                }
                                .addFailureListener {
                                    // A failed identify also completes, so subscribers never get
                                    // an error from initialize.
                                    emitter.safeComplete()
                                })
                        .build())
            } else {
                emitter.safeComplete()
            }

            // Push enabling runs on every subscription after the start branch, and only if an
            // instance exists by then.
            MParticle.getInstance()?.Messaging()?.enablePushNotifications(initializer.fcmSenderId)
        }
    }

    override fun logout(identity: OtherIdentity, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        MParticle.getInstance()?.Identity()
                ?.logout(identityRequestFrom(identity))
                ?.addSuccessListener {
                    // Attributes are copied to the new user before the caller's success callback
                    // runs.
                    copyUserAttributes(it)
                    onSuccess?.invoke()
                }
                ?.addFailureListener {
                    onFailure?.invoke()
                }
    }

    override fun login(identity: CustomerIdentity, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        MParticle.getInstance()?.Identity()
                ?.login(identityRequestFrom(identity))
                ?.addSuccessListener {
                    copyUserAttributes(it)
                    onSuccess?.invoke()
                }
                ?.addFailureListener{
                    onFailure?.invoke()
                }
    }

    override fun trackEvent(eventName: String, eventType: MParticleFacade.EventType, attributes: Map<String, String>?) {
        logEvent(MPEvent.Builder(eventName, eventType.mParticleEquivalent)
                .customAttributes(attributes)
                .build())
    }

    override fun trackCommerceEvent(eventName: String, product: Product, currency: String?, transactionAttributes: TransactionAttributes?, customAttributes: Map<String, String>?) {
        logEvent(CommerceEvent.Builder(eventName, product)
                .checkoutStep(checkoutStepFor(eventName))
                .currency(currency)
                .customAttributes(customAttributes)
                .apply { transactionAttributes?.let { this.transactionAttributes(it) } }
                .build())
    }

    override fun setUserAttribute(key: String, value: Any) {
        MParticle.getInstance()?.Identity()?.currentUser?.run {
            // The write is skipped if the stored value already matches. For example, listOf(1, 2)
            // stringifies to ["1", "2"] and 5 to "5", and either is left unwritten if it equals
            // userAttributes[key].
            if (stringifyAttribute(value) != userAttributes[key]) {
                setUserAttribute(key, value)
            }
        }
    }

    override fun replaceUserAttribute(key: String, oldValue: Any?, newValue: Any) {
        MParticle.getInstance()?.Identity()?.currentUser?.run {
            // This compare-and-set writes only when the stored value matches the expected old one.
            // A null oldValue with the key absent compares null to null and so writes newValue.
            if (stringifyAttribute(oldValue) == userAttributes[key]) {
                setUserAttribute(key, newValue)
            }
        }
    }

    override fun trackAttributedEvent(name: String, attributes: Map<String, Any>) {
        // Each attribute value is turned into text with toString before it is logged.
        val event = MPEvent.Builder(name).customAttributes(attributes.mapValues { it.value.toString() }).build()

        MParticle.getInstance()?.logEvent(event)
    }

    override fun trackScreen(screenName: String, attributes: MutableMap<String, String>?) {
        MParticle.getInstance()?.logScreen(screenName, attributes)
    }

    private fun checkoutStepFor(eventName: String): Int = when (eventName) {
        "view_detail" -> 1
        "checkout" -> 2
        "purchase" -> 3
        else -> 0
    }

    /**
     * Because the when has no else branch, any other Identity subtype leaves the request with an
     * empty user.
     */
    private fun identityRequestFrom(identity: Identity): IdentityApiRequest {
        return IdentityApiRequest.withEmptyUser()
                .apply {
                    when (identity) {
                        is OtherIdentity -> userIdentity(MParticle.IdentityType.Other, identity.id)
                        is CustomerIdentity -> customerId(identity.customerId)
                                .email(identity.email)
                    }
                }
                .build()
    }

    /**
     * Lists become lists of strings, so they can be compared element by element with stored list
     * attributes; any other value becomes its string, and null stays null.
     */
    private fun stringifyAttribute(value: Any?): Any? {
        return if (value is List<*>) {
            value.map { "$it" }
        } else {
            value?.toString()
        }
    }

    /**
     * Copies the previous user's attributes over to the user returned by the identity request.
     */
    private fun copyUserAttributes(result: IdentityApiResult) {
        val oldUser = result.previousUser
        // Nothing is copied when the result has no previous user.
        oldUser?.let { result.user.setUserAttributes(it.userAttributes) }
    }

    /**
     * The result is null when MParticle has not been started.
     */
    private fun logEvent(event: BaseEvent) = MParticle.getInstance()?.logEvent(event)
}
