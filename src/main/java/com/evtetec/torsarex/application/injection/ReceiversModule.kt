package com.evtetec.torsarex.application.injection

import android.app.Application
import app.zalmelio.ApplicationTelxContext
import auth.LoginSuccessEvent
import auth.LogoutSuccessEvent
import auth.RegistrationSuccessEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.mparticle.LoggedInIdentity
import com.evtetec.telx.mparticle.MParticleConfiguration
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import com.evtetec.telx.mparticle.MParticleReceiverInitData
import com.evtetec.telx.mparticle.SwidIdentity
import com.evtetec.telx.sentry.SentryDelegate
import com.evtetec.telx.sentry.SentryInitializer
import com.evtetec.telx.sentry.SentryReceiver
import com.evtetec.torsarex.telemetry.adapters.initUserAttributes
import com.mparticle.MParticle
import galteno.ReceiverExceptionEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider

/**
 * Provides the Telx receivers (mParticle and Sentry) and what they are started with.
 */
class ReceiversModule {

    /**
     * A failure inside a receiver's action queue is sent on as a [ReceiverExceptionEvent]. The
     * courier is resolved only when a failure is handled.
     */
    fun provideReceiverExceptionHandler(courierProvider: Provider<SendingCourier>): (Throwable) -> Unit =
        { throwable ->
            courierProvider.get().send(ReceiverExceptionEvent(throwable.message.orEmpty(), throwable))
        }

    /**
     * Sends the sign-in events for the identity changes that have one; other changes send
     * nothing.
     */
    fun provideOneIdIdentityTelxGlobalListener(): (SendingCourier, IdentityState<OneIdProfile>) -> Unit =
        { courier, identityState ->
            when (identityState.event) {
                IdentityEvent.LOGIN -> courier.send(LoginSuccessEvent)
                IdentityEvent.LOGOUT -> courier.send(LogoutSuccessEvent)
                IdentityEvent.ACCOUNT_CREATED -> courier.send(RegistrationSuccessEvent)
                else -> Unit
            }
        }

    /**
     * Hands every identity state to [listener] with the courier, for as long as it is subscribed.
     */
    fun provideOneIdIdentityListenerCompletable(
        courier: SendingCourier,
        serviceSubcomponent: ServiceSubcomponent,
        listener: (SendingCourier, IdentityState<OneIdProfile>) -> Unit
    ): Completable =
        serviceSubcomponent.identityRepository.state
            .doOnNext { identityState -> listener(courier, identityState) }
            .ignoreElements()

    /**
     * Sets the first user attributes once mParticle has started, from the first application
     * context.
     */
    fun provideSetInitialMParticleUserAttributesRunnableFactory(
        applicationTelxContext: Observable<ApplicationTelxContext>
    ): (MParticleFacade) -> Completable =
        { facade ->
            applicationTelxContext.firstOrError()
                .doOnSuccess { appContext -> initUserAttributes(facade, appContext) }
                .ignoreElement()
        }

    fun provideMParticleConfiguration(): MParticleConfiguration =
        MParticleConfiguration(removeProfileOnLogOut = true)

    /**
     * The receiver starts with the identity of the first OneID state. The functions and the
     * identity listener run once it has started; the listener is only started there (it follows
     * the identity states for good, and the receiver's queue opens when the functions complete;
     * its errors end it quietly, as the functions' do).
     */
    fun provideMParticleReceiver(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        configuration: MParticleConfiguration,
        doOnInitialized: Set<(MParticleFacade) -> Completable>,
        queueExceptionHandler: (Throwable) -> Unit,
        identityListener: Completable
    ): MParticleReceiver =
        MParticleReceiver(
            initializer = serviceSubcomponent.identityRepository.state
                .firstOrError()
                .map { identityState -> createMParticleInitData(application, identityState.profile) },
            doOnInitialized = doOnInitialized.toList() + { _: MParticleFacade -> Completable.fromAction { identityListener.onErrorComplete().subscribe() } },
            environment = MParticle.Environment.AutoDetect,
            configuration = configuration,
            queueExceptionHandler = queueExceptionHandler
        )

    fun asTelxReceiver(receiver: MParticleReceiver): TelxReceiver = receiver

    fun provideSentryWrapper(serviceSubcomponent: ServiceSubcomponent): SentryDelegate =
        SentryDelegate(serviceSubcomponent.connectivityService)

    /**
     * Sentry starts with the swid of the first OneID state.
     */
    fun provideSentryReceiver(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        sentryDelegate: SentryDelegate,
        queueExceptionHandler: (Throwable) -> Unit
    ): TelxReceiver =
        SentryReceiver(
            sentryDelegate,
            serviceSubcomponent.identityRepository.state
                .firstOrError()
                .map { identityState -> SentryInitializer(application, SENTRY_DSN, identityState.profile.swid) },
            queueExceptionHandler
        )

    private fun createMParticleInitData(application: Application, profile: OneIdProfile) =
        MParticleReceiverInitData(
            context = application,
            apiKey = MPARTICLE_API_KEY,
            apiSecret = MPARTICLE_API_SECRET,
            fcmSenderId = FCM_SENDER_ID,
            identity = if (profile.isLoggedIn) LoggedInIdentity(profile.swid, profile.email) else SwidIdentity(profile.swid),
            dataPlanId = MPARTICLE_DATA_PLAN_ID,
            dataPlanVersion = MPARTICLE_DATA_PLAN_VERSION,
            oneTrustConsent = ""
        )

    private companion object {
        // The service keys are not part of the source tree; with these empty values the SDKs
        // start without a destination.
        const val MPARTICLE_API_KEY = ""
        const val MPARTICLE_API_SECRET = ""
        const val FCM_SENDER_ID = ""
        const val MPARTICLE_DATA_PLAN_ID = ""
        const val MPARTICLE_DATA_PLAN_VERSION = 1
        const val SENTRY_DSN = ""
    }
}
