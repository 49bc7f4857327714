package com.evtetec.commerce.container

import com.evtetec.commerce.screen.view.ScreenNavigation
import hs.p_2

/**
 * Exposes the navigation stream, plus dispose to release its subscriptions.
 */
interface DecisionEventSource {
    val screenState: p_2<ScreenNavigation>
    fun dispose()
}
