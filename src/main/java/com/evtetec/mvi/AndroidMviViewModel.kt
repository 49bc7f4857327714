/*
 * Android ViewModel that hands all MVI work to a DefaultMviViewModel. It delivers view states on
 * the main thread and tags each breadcrumb as MVI with this view model as its source. Processing
 * stops only when the ViewModel is cleared.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import com.evtetec.mvi.viewmodel.BreadcrumbType
import io.reactivex.Observable
import app.fragment.viewmodel.BreadcrumbListener

/**
 * The base android view model to abstract boilerplate
 */
abstract class AndroidMviViewModel<Intent : MviIntent, MviResult : com.evtetec.mvi.MviResult, State : ViewState>(
    resultFactory: MviProcessor<in Intent, MviResult>,
    viewStateFactory: Reducer<in MviResult, State>,
    defaultViewState: State,
    sideEffectFactory: SideEffectMapper<in MviResult, in State>,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : ViewModel(), MviViewModel<Intent, State> {

    private val viewModel = DefaultMviViewModel(
        resultFactory = resultFactory,
        viewStateFactory = viewStateFactory,
        sideEffectFactory = sideEffectFactory,
        defaultViewState = defaultViewState,
        exceptionHandler = exceptionHandler,
        breadCrumber = { breadCrumber.onBreadcrumb(this, BreadcrumbType.MVI, it) },
        viewStateScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    )

    final override fun process(intent: Intent) = viewModel.process(intent)

    final override val states: Observable<Pair<State, SideEffect?>>
        get() = viewModel.states

    /**
     * The delegate is stopped here, when the framework clears the ViewModel.
     */
    final override fun onCleared() = viewModel.stop()

    /**
     * Does nothing, so calling stop leaves processing running until onCleared.
     */
    final override fun stop() {}
}
