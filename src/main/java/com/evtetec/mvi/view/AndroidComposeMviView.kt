/*
 * Base for Compose views. renderState pushes each state into a BehaviorSubject, and composeContent
 * subscribes to that subject inside the theme, so View recomposes with every new state. Until the
 * first state arrives, initialViewState is shown. Because the subject replays its latest value,
 * content that enters composition later still starts from the newest state.
 */
package com.evtetec.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.ViewState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class AndroidComposeMviView<Intent : MviIntent, State : ViewState>(
    initialViewState: State,
    exceptionHandler: (Throwable) -> Unit
) : AndroidMviView<Intent, State>(exceptionHandler) {

    private val viewStateSubject = BehaviorSubject.create<State>()
    private val viewState = initialViewState

    abstract val theme: @Composable (@Composable () -> Unit) -> Unit

    @Composable
    abstract fun View(viewState: State)

    val composeContent: @Composable () -> Unit = {
        theme.invoke {
            val state = viewStateSubject.subscribeAsState(initial = viewState)
            View(state.value)
        }
    }

    final override fun renderState(viewState: State) = viewStateSubject.onNext(viewState)

    override val intentSources: List<Observable<out Intent>> = emptyList()
}
