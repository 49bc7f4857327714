/*
 * Exposes screen navigation as an observable, plus a dispose hook.
 */
package com.evtetec.commerce.container

import com.evtetec.commerce.screen.view.ScreenNavigation
import io.reactivex.Observable

interface DecisionEventSource {
    val screenState: Observable<ScreenNavigation>
    fun dispose()
}
