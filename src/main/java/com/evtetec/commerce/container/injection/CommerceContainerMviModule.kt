package com.evtetec.commerce.container.injection

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.AuthProvider
import app.android.StringResources
import app.commerce.CommerceContainerConfiguration
import app.deeplink4.DecisionEngine
import app.dialog.DialogFactory
import app.event.ActivityResult
import app.event.BackPressed
import app.event.EventBusSource
import app.event.NewIntentEvent
import app.fragment.viewmodel.TagFragmentProvider
import app.token.TokenStore
import com.android.billingclient.api.BillingClient
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceContainerLauncher
import com.evtetec.commerce.container.DecisionEventMapper
import com.evtetec.commerce.container.DecisionEventSource
import com.evtetec.commerce.container.EntitlementUpdater
import com.evtetec.commerce.container.router.CommerceContainerRouter
import com.evtetec.commerce.container.view.CommerceContainerState
import com.evtetec.commerce.container.view.CommerceContainerView
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import container.CommerceContainer
import decision.LocalDecisionContext
import domain.entitlement.EntitlementGate
import domain.entitlement.EntitlementSet
import io.reactivex.Observable

/**
 * Module providing the MVI cycle's pieces for [CommerceContainerFragment] and its activity: what the
 * launch arguments carry ("ARGUMENTS_COMMERCE", "ARGUMENT_CONTAINER", "ARGUMENT_DECISION_CONTEXT",
 * as CommerceContainerIntents writes them), the decision engine and the events that feed it, the
 * router and the intents that come from the first arguments, the lifecycle and the system events.
 */
class CommerceContainerMviModule :
    AndroidMviModule<CommerceContainerState, CommerceContainerViewState, CommerceContainerView, CommerceContainerViewModel>(),
    ViewModelIntentSourceProvider {

    /**
     * Null when the container was launched with a ready container instead of arguments.
     */
    fun provideArgs(arguments: Bundle): CommerceArguments? = arguments.parcelable("ARGUMENTS_COMMERCE")

    /**
     * Null when the container was launched with arguments to load one.
     */
    fun provideState(arguments: Bundle): CommerceContainer? = arguments.parcelable("ARGUMENT_CONTAINER")

    /**
     * A container opened from another one carries that one's decision context; a first container
     * starts from an empty one.
     */
    fun provideModel(arguments: Bundle): LocalDecisionContext =
        arguments.parcelable("ARGUMENT_DECISION_CONTEXT") ?: LocalDecisionContext()

    /**
     * The engine works on a copy, so the context the container was launched with stays as passed.
     */
    fun provideDecoratedModel(localDecisionContext: LocalDecisionContext): LocalDecisionContext =
        localDecisionContext.copy()

    /**
     * The engine runs the given container's decisions; with no container yet it has none until
     * the loaded container's decisions are set.
     */
    fun provideUseCase(
        commerceContainer: CommerceContainer?,
        localDecisionContext: LocalDecisionContext
    ): DecisionEngine = DecisionEngine(commerceContainer?.decisions, localDecisionContext)

    /**
     * The client only reads the purchase history (DecisionEventMapper); purchases go through the
     * purchase manager, so updates reaching this client are not acted on.
     */
    fun provideBillingClient(application: Application): BillingClient =
        BillingClient.newBuilder(application)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()

    /**
     * The engine's decisions from identity, entitlements, account hold, eligibility, the intro offer
     * and the billing history; the activity results on the router re-enable it. The launch
     * arguments are taken as the factory passes them; the mapper does not read them.
     */
    fun provideEventSource(
        identityProvider: AuthProvider<*>,
        decisionEngine: DecisionEngine,
        entitlementRepository: EntitlementSet<*>,
        router: EventBusSource,
        accountHoldRepository: EntitlementGate,
        decisionEngineEntitlementUpdateAction: EntitlementUpdater,
        configuration: CommerceContainerConfiguration,
        introductoryOffer: Observable<Boolean>,
        userEligibility: Observable<Boolean>?,
        arguments: CommerceArguments?,
        billingClient: BillingClient,
        tokenRepository: TokenStore
    ): DecisionEventSource = DecisionEventMapper(
        decisionEngine,
        identityProvider,
        entitlementRepository,
        router.eventsOf(ActivityResult::class.java),
        accountHoldRepository,
        decisionEngineEntitlementUpdateAction,
        configuration,
        userEligibility,
        billingClient,
        tokenRepository,
        introductoryOffer
    )

    /**
     * Each start of the host re-enables the engine of a container with a paywall (it is disabled
     * while the user is away signing up or closing).
     */
    fun provideLifecycleEvents(relay: LifecycleEventRelay): Observable<CommerceContainerState> =
        relay.eventsOf(LifecycleEvent.StartEvent::class.java)
            .map { CommerceContainerState.Start }

    /**
     * On each resume the account-hold state is read again into the engine's context.
     */
    fun provideMviStore(relay: LifecycleEventRelay, accountHoldRepository: EntitlementGate): Observable<CommerceContainerState> =
        relay.eventsOf(LifecycleEvent.ResumeEvent::class.java)
            .switchMap { accountHoldRepository.entitledFlow().take(1) }
            .map { onHold -> CommerceContainerState.ContextUpdate(mapOf(DECISION_ACCOUNT_ON_HOLD to onHold)) }

    /**
     * Back closes the container: the engine stops deciding.
     */
    fun provideMviStream(router: EventBusSource): Observable<CommerceContainerState> =
        router.eventsOf(BackPressed::class.java)
            .map { CommerceContainerState.Cancelled }

    /**
     * A new intent with arguments or a container (same keys as the launch intent) starts over from
     * it; one with neither is ignored.
     */
    fun provideNavigationEvents(router: EventBusSource): Observable<CommerceContainerState> =
        router.eventsOf(NewIntentEvent::class.java)
            .flatMap { event ->
                val extras = event.intent.extras ?: Bundle.EMPTY
                val arguments: CommerceArguments? = extras.parcelable("ARGUMENTS_COMMERCE")
                val container: CommerceContainer? = extras.parcelable("ARGUMENT_CONTAINER")
                if (arguments != null || container != null) {
                    Observable.just<CommerceContainerState>(CommerceContainerState.Initialize(container, arguments))
                } else {
                    Observable.empty()
                }
            }

    fun provideFragmentHost(fragmentManager: FragmentManager): DialogFactory = DialogFactory(fragmentManager)

    fun provideMviStore(router: CommerceContainerRouter): MviRenderer = router

    /**
     * The router launches purchases through the same purchase manager the view observes.
     */
    fun provideRouter(
        activityHelper: ActivityHelper,
        childViewModelProvider: TagFragmentProvider<String>,
        view: CommerceContainerView,
        dialogHelper: DialogHelper,
        identityProvider: AuthProvider<*>,
        activity: AppCompatActivity,
        stringHelper: StringResources,
        commerceNavigator: CommerceContainerLauncher,
        courier: SendingCourier
    ): CommerceContainerRouter = CommerceContainerRouter(
        activityHelper,
        childViewModelProvider,
        identityProvider,
        view.purchaseProvider,
        dialogHelper,
        activity,
        stringHelper,
        commerceNavigator,
        courier
    )

    /**
     * The first intent: initialize from the arguments, else from the given container. It is kept
     * by the store owner, so it is sent once, not again when the view is re-created.
     */
    fun provideViewEvents(
        viewModelStoreOwner: ViewModelStoreOwner,
        commerceContainer: CommerceContainer?,
        arguments: CommerceArguments?
    ): Observable<CommerceContainerState> =
        create<CommerceContainerState>(viewModelStoreOwner, CommerceContainerState.Initialize(commerceContainer, arguments))

    private companion object {
        // The key DecisionEventMapper writes the account-hold state under.
        const val DECISION_ACCOUNT_ON_HOLD = "\$accountOnHold"
    }

    // API 33 adds the typed getParcelable overload; older releases only have the untyped one.
    private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }
}
