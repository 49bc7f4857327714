package com.evtetec.commerce.container.injection

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.auth.AuthProvider
import app.android.StringResources
import app.deeplink4.DecisionEngine
import app.dialog.DialogFactory
import app.fragment.viewmodel.TagFragmentProvider
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceContainerLauncher
import com.evtetec.commerce.container.router.CommerceContainerRouter
import com.evtetec.commerce.container.view.CommerceContainerState
import com.evtetec.commerce.container.view.CommerceContainerView
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.mvi.MviRenderer
import container.CommerceContainer
import decision.LocalDecisionContext
import io.reactivex.Observable

/**
 * Module providing the MVI cycle's pieces for [CommerceContainerFragment] and its activity: what the
 * launch arguments carry ("ARGUMENTS_COMMERCE", "ARGUMENT_CONTAINER", "ARGUMENT_DECISION_CONTEXT",
 * as CommerceContainerIntents writes them), the decision engine, the router and the first intent.
 */
class CommerceContainerMviModule {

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
     * The engine runs the given container's decisions; with no container yet it has none until
     * the loaded container's decisions are set.
     */
    fun provideUseCase(
        commerceContainer: CommerceContainer?,
        localDecisionContext: LocalDecisionContext
    ): DecisionEngine = DecisionEngine(commerceContainer?.decisions, localDecisionContext)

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
     * The first intent: initialize from the arguments, else from the given container. The store
     * owner is taken as the factory passes it; the stream does not read it.
     */
    fun provideViewEvents(
        viewModelStoreOwner: ViewModelStoreOwner,
        commerceContainer: CommerceContainer?,
        arguments: CommerceArguments?
    ): Observable<CommerceContainerState> =
        Observable.just(CommerceContainerState.Initialize(commerceContainer, arguments))

    // API 33 adds the typed getParcelable overload; older releases only have the untyped one.
    private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }
}
