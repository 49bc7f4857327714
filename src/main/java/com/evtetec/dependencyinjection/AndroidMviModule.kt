/*
 * Wires up one MVI screen. The view and view model are exposed under their MviController and
 * MviViewModel types. These are combined with options, an EventBusSource router and a breadcrumb
 * callback into an MviCycle, which AndroidMviCycle then wraps together with two fatal error
 * handlers and extra intent sources. The extra sources start as an empty set, are wrapped by
 * provideSafeAdditionalSources so that their errors go to a handler, and are handed on as a list.
 * The view binder then joins the Android cycle, the concrete view and a new LifecycleEventRelay.
 * Failures reach the SendingCourier as events, and fatal ones also show a default dialog.
 */
package com.evtetec.dependencyinjection

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.log.Logger2
import com.evtetec.mvi.AndroidMviCycle
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviController
import com.evtetec.mvi.MviCycle
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.MviViewBinder
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.ViewModelUnhandledExceptionEvent
import com.evtetec.mvi.ViewState
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidMviView
import com.evtetec.mvi.view.ViewUnhandledExceptionEvent
import com.evtetec.mvi.viewmodel.BreadcrumbType
import app.event.EventBusSource
import galteno.FatalExceptionEvent
import galteno.ProblemEvent
import io.reactivex.Observable

/**
 * Provides all needed sources and binders to activate an [AndroidMviCycle].
 */
abstract class AndroidMviModule<
        I : MviIntent,
        S : ViewState,
        V : AndroidMviView<I, in S>,
        VM : AndroidMviViewModel<in I, *, S>> {
    /**
     * The breadcrumb lambda captures the view model and passes each breadcrumb string to the
     * listener together with that view model and BreadcrumbType.MVI.
     */
    fun provideCycle(
        view: MviController<I, S>,
        viewModel: MviViewModel<I, S>,
        customizationOptions: MviCycleOptions,
        router: MviRenderer,
        breadCrumber: BreadcrumbListener
    ) = MviCycle(
        view = view,
        viewModel = viewModel,
        router = router,
        breadCrumber = { breadcrumb: String ->
            breadCrumber.onBreadcrumb(viewModel, BreadcrumbType.MVI, breadcrumb)
        },
        options = customizationOptions
    )

    fun provideCycleViewErrorHandler(
        view: MviController<I, S>,
        courier: SendingCourier,
        dialogFunction: (() -> Unit)
    ): ((Throwable) -> Unit) {
        // Logs the error, then sends a FatalExceptionEvent naming the view's runtime class, then
        // runs the dialog function. The view model handler below follows the same steps but does
        // not log.
        return { error: Throwable ->
            Logger2.error()
                .log(error, "Fatal exception in ${view::class.java.name}")
            courier.send(FatalExceptionEvent("Fatal exception in ${view::class.java.name}", error))
            dialogFunction.invoke()
        }
    }

    fun provideCycleViewModelErrorHandler(
        viewModel: MviViewModel<I, S>,
        courier: SendingCourier,
        dialogFunction: (() -> Unit)
    ): ((Throwable) -> Unit) {
        return { error: Throwable ->
            courier.send(FatalExceptionEvent("Fatal exception in ${viewModel::class.java.name}", error))
            dialogFunction.invoke()
        }
    }

    fun provideAdditionalIntentSources(): Set<@JvmSuppressWildcards Observable<@JvmSuppressWildcards I>> =
        emptySet()

    /**
     * The parameter order differs from the constructor's order, and the named arguments keep the
     * view and view model handlers from being swapped.
     */
    fun provideAndroidMviCycle(
        mviCycle: MviCycle<I, S>,
        viewModelExceptionHandler: ((Throwable) -> Unit),
        viewExceptionHandler: ((Throwable) -> Unit),
        additionalIntentSources: List<@JvmSuppressWildcards Observable<@JvmSuppressWildcards I>>
    ): AndroidMviCycle<I, S> = AndroidMviCycle(
        cycle = mviCycle,
        viewExceptionHandler = viewExceptionHandler,
        viewModelExceptionHandler = viewModelExceptionHandler,
        additionalIntentSources = additionalIntentSources
    )

    fun provideCycleView(
        androidMviCycle: AndroidMviCycle<I, S>,
        view: V,
        lifecycleEventRelay: LifecycleEventRelay
    ): MviViewBinder<I, S> {
        return MviViewBinder(androidMviCycle, view, lifecycleEventRelay)
    }

    fun provideLifecycleEventRelay(): LifecycleEventRelay {
        return LifecycleEventRelay()
    }

    fun provideSafeAdditionalSources(
        additionalIntentSources: Set<@JvmSuppressWildcards Observable<@JvmSuppressWildcards I>>,
        view: MviController<I, S>,
        exceptionHandler: (String, Throwable) -> Unit,
    ): List<@JvmSuppressWildcards Observable<@JvmSuppressWildcards I>> {
        // Wraps each source with onErrorComplete, whose callback reports the error under the
        // view's class name. The returned list follows the set's iteration order.
        return additionalIntentSources.map {
            it.onErrorComplete { error -> exceptionHandler(view::class.java.name, error) }
        }
    }

    fun provideShowUnhandledExceptionAlertDialogFunction(
        dialogHelper: DialogHelper,
        courier: SendingCourier
    ): (() -> Unit) {
        // Any Exception thrown while showing the dialog is caught and sent as a ProblemEvent, so a
        // dialog failure does not throw out of the fatal error handlers that call this function.
        return {
            try {
                dialogHelper.showDefaultDialog()
            } catch (exception: Exception) {
                courier.send(ProblemEvent("Failed to show unhandled exception dialog.", exception))
            }
        }
    }

    fun provideRouter(): EventBusSource = EventBusSource()

    fun provideView(view: V): MviController<I, S> = view

    fun provideViewErrorHandler(courier: SendingCourier): ((String, Throwable) -> Unit) {
        // The identifier comes from the caller; provideSafeAdditionalSources, for example, passes
        // the view's class name.
        return { viewIdentifier: String, error: Throwable ->
            courier.send(ViewUnhandledExceptionEvent(viewIdentifier, error))
        }
    }

    fun provideViewModel(viewModel: VM): MviViewModel<I, S> = viewModel

    fun provideViewModelErrorHandler(courier: SendingCourier): ((String, Throwable) -> Unit) {
        return { identifier: String, error: Throwable ->
            courier.send(ViewModelUnhandledExceptionEvent(identifier, error))
        }
    }
}
