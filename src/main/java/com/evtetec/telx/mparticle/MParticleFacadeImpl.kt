/*
 * Wraps the mParticle SDK for identity, user attributes and event logging. start returns a
 * Completable that starts the SDK once, with an identify request made by buildIdentityRequest.
 * Both identify listeners finish that Completable, and only then does ccpa_choice get set on the
 * given IO scheduler. login and logout build their requests the same way; on success the previous
 * user's attributes are copied onto the new user before the caller's callback runs. The other
 * methods reach the SDK through MParticle.getInstance()? and do nothing while it returns null.
 */
package com.evtetec.telx.mparticle

import android.annotation.SuppressLint
import app.identity.IdentityRequestModifier
import com.evtetec.breadcrumb.SignpostTracker
import com.evtetec.extension.rx.disposeIfActive
import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.dataplan
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.BaseIdentityTask
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.MParticleUser
import com.mparticle.kits.KitIntegration
import com.mparticle.networking.NetworkOptions
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class MParticleFacadeImpl(
    private val loginIdentityStrategy: IdentityRequestModifier,
    private val configuration: MParticleConfiguration
) : SignpostTracker(), MParticleFacade {

    override fun logout(
        identity: AnonymousIdentity,
        onLogoutSuccess: (() -> Unit)?,
        onLogoutFailure: (() -> Unit)?
    ) {
        // only log out when the configuration asks for the profile to be removed
        if (configuration.removeProfileOnLogOut) {
            // When the flag is off, neither callback runs. logout also does nothing while the SDK
            // has no instance.
            MParticle.getInstance()?.Identity()?.logout(buildIdentityRequest(identity).build())
                ?.addSuccessListener { onLogoutSuccess.invokeSuccess(it) }
                ?.addFailureListener { onLogoutFailure.invokeFailure(it) }
        }
    }

    override fun login(
        identity: LoggedInIdentity,
        onLoginSuccess: (() -> Unit)?,
        onLoginFailure: (() -> Unit)?
    ) {
        // With no SDK instance the whole login is skipped, and neither callback is invoked.
        MParticle.getInstance()?.Identity()?.let { identityAPI ->
            val loginRequest = buildIdentityRequest(identity)
            // applyIdentity gets the unbuilt builder and the current user, so anything it adds
            // reaches the request only because build() is called after it.
            loginIdentityStrategy.applyIdentity(
                loginRequest,
                identityAPI.currentUser,
                identity
            )

            identityAPI.login(
                loginRequest
                    .build()
            ).addSuccessListener { onLoginSuccess.invokeSuccess(it) }
                .addFailureListener { onLoginFailure.invokeFailure(it) }
        }
    }

    override fun submit(name: String, attributes: Map<String, Any>) {
        // Every attribute value is flattened with toString, so 3 becomes "3" and listOf(1, 2)
        // becomes "[1, 2]".
        val mParticleEvent = MPEvent.Builder(name)
            .customAttributes(
                attributes.mapValues { it.value.toString() }
            ).build()
        MParticle.getInstance()?.logEvent(mParticleEvent)
    }

    override fun compareAndSetUserAttribute(
        key: String,
        expectedValue: Any?,
        newValue: Any
    ) {
        val user = MParticle.getInstance()?.Identity()?.currentUser

        // only set new value if current value is equal to expected
        if (user != null && expectedValue.toAttributeValue() == user.userAttributes[key]) {
            // Both sides are compared in string form, so an expected 5 matches a stored "5". A
            // null expectedValue matches only when the key has no value.
            user.setUserAttribute(key, newValue)
        }
    }

    override fun setUserAttribute(key: String, value: Any) {
        val user = MParticle.getInstance()?.Identity()?.currentUser

        // only set new value if current value is different
        if (user != null && value.toAttributeValue() != user.userAttributes[key]) {
            // Values are compared as strings, so setting true when "true" is already stored writes
            // nothing.
            user.setUserAttribute(key, value)
        }
    }

    /**
     * Completable.create runs startMParticle on each subscription, and andThen runs the CCPA step
     * only after that emitter is finished.
     */
    @SuppressLint("MParticleInitialization")
    internal fun start(
        initializer: MParticleReceiverInitData,
        kits: Map<Int, Class<out KitIntegration?>?>,
        environment: MParticle.Environment
    ) = Completable
        .create { emitter ->
            startMParticle(initializer, environment, kits, emitter)
        }
        .andThen(scheduleCcpaChoice(initializer))

    /**
     * Push messaging and disabling uncaught-exception logging run in both branches, whether the
     * SDK was just started or already running.
     */
    private fun startMParticle(
        initializer: MParticleReceiverInitData,
        environment: MParticle.Environment,
        kits: Map<Int,
            Class<out KitIntegration?>?>,
        emitter: CompletableEmitter
    ) {

        if (MParticle.getInstance() == null) {
            // The identify request built here is sent as part of start. The emitter finishes from
            // its success or failure listener, so start waits for identify but treats failure the
            // same as success.
            val builder = MParticleOptions.builder(initializer.context.applicationContext)
                .credentials(initializer.apiKey, initializer.apiSecret)
                .environment(environment)
                .networkOptions(
                    NetworkOptions.builder().setPinningDisabledInDevelopment(true).build()
                )
                .dataplan(initializer.dataPlanId, initializer.dataPlanVersion)
                .identify(buildIdentityRequest(initializer.identity).build())
                .identifyTask(
                    BaseIdentityTask()
                        .addSuccessListener { emitter.onIdentifySuccess() }
                        .addFailureListener { emitter.onIdentifyFailure() }
                )

            MParticle.start(builder.withKits(kits).build())
        } else {
            // An existing instance means no second start or identify, so the emitter is finished
            // at once.
            emitter.disposeIfActive()
        }

        MParticle.getInstance()?.Messaging()
            ?.enablePushNotifications(initializer.fcmSenderId)

        MParticle.getInstance()?.disableUncaughtExceptionLogging()
    }

    /**
     * fromAction delays the write until subscription and runs it on ioScheduler. Going through
     * setUserAttribute skips the write when ccpa_choice already holds the same string.
     */
    private fun scheduleCcpaChoice(
        initializer: MParticleReceiverInitData
    ): Completable = Completable.fromAction { setCcpaChoice(initializer) }
        .subscribeOn(initializer.ioScheduler)

    private fun setCcpaChoice(initializer: MParticleReceiverInitData) {
        setUserAttribute(
            "ccpa_choice",
            initializer.oneTrustConsent
        )
    }

    /**
     * null stays null, lists become lists of strings (listOf(1, 2) gives ["1", "2"]), and anything
     * else becomes its toString.
     */
    private fun Any?.toAttributeValue(): Any? = when (this) {
        is List<*> -> map { it.toString() }
        else -> this?.toString()
    }

    private fun CompletableEmitter.onIdentifySuccess() {
        disposeIfActive()
    }

    /**
     * Identical to onIdentifySuccess: an identify failure raises no error, so the start chain
     * still moves on to the CCPA step.
     */
    private fun CompletableEmitter.onIdentifyFailure() {
        disposeIfActive()
    }

    private fun logBaseEvent(event: BaseEvent) {
        MParticle.getInstance()?.logEvent(event)
    }

    fun logCommerceEvent(
        eventName: String,
        product: Product,
        currency: String?,
        transaction: TransactionAttributes?,
        customAttributes: Map<String, String>?
    ) {
        // The step is sent twice: as the checkout step and as a "checkout_step" attribute. For
        // "checkout" both are 2 ("2"), and unknown names give 0. The added pair is on the right of
        // +, so it overrides any caller-supplied "checkout_step".
        val step = eventName.toCheckoutStep()
        val eventBuilder = CommerceEvent.Builder(eventName, product)
            .checkoutStep(step)
            .currency(currency)
            .customAttributes(
                customAttributes.orEmpty() + (
                    "checkout_step" to step.toString()
                    )
            )

        // Transaction attributes are optional and are set only when given.
        transaction?.let { eventBuilder.transactionAttributes(it) }
        logBaseEvent(eventBuilder.build())
    }

    fun logTypedEvent(
        eventName: String,
        eventType: MParticleFacade.EventType,
        customAttributes: Map<String, String>?
    ) {
        logBaseEvent(
            MPEvent.Builder(
                eventName,
                eventType.mParticleEquivalent
            )
                .customAttributes(customAttributes)
                .build()
        )
    }

    fun logScreen(
        screenName: String,
        customAttributes: Map<String, String>?
    ) {
        MParticle.getInstance()?.logScreen(screenName, customAttributes)
    }

    /**
     * Only these three exact, case-sensitive names map to steps 1 to 3; every other name maps to
     * 0.
     */
    private fun String.toCheckoutStep() = when (this) {
        "view_detail" -> 1
        "checkout" -> 2
        "purchase" -> 3
        else -> 0
    }

    /**
     * The attributes are copied even when the callback is null.
     */
    private fun (() -> Unit)?.invokeSuccess(result: IdentityApiResult) {
        result.copyPreviousUserAttributes()
        this?.invoke()
    }

    /**
     * The failure response is ignored; only the callback runs.
     */
    private fun (() -> Unit)?.invokeFailure(result: IdentityHttpResponse?) {
        this?.invoke()
    }

    private fun IdentityApiResult.copyPreviousUserAttributes() {
        // Does nothing when previousUser is null.
        previousUser?.let { this.user.setUserAttributes(it.userAttributes) }
    }

    /**
     * Anonymous and swid identities both go in as IdentityType.Other, and logged-in ones as
     * customer id plus email. Any other identity type returns the empty builder.
     */
    private fun buildIdentityRequest(identity: MParticleIdentity): IdentityApiRequest.Builder {
        val builder = IdentityApiRequest.withEmptyUser()
        when (identity) {
            is AnonymousIdentity -> builder.userIdentity(
                MParticle.IdentityType.Other,
                identity.anonymousId
            )
            is SwidIdentity -> builder.userIdentity(
                MParticle.IdentityType.Other,
                identity.swid
            )
            is LoggedInIdentity ->
                builder.customerId(identity.swid)
                    .email(identity.email)
        }
        return builder
    }
}
