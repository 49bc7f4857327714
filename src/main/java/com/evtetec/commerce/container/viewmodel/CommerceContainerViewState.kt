/*
 * Holds one immutable snapshot of container state as a data class implementing ViewState, with a
 * nested enum that gives the kind of animation its loadScreenAnimation field carries.
 */
package com.evtetec.commerce.container.viewmodel

import androidx.annotation.ColorRes
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.DecisionEventSource
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.mvi.ViewState
import com.evtetec.purchase.CommerceAnalytics
import com.evtetec.purchase.StoreProduct
import container.CommerceContainer
import model.Header

/**
 * Every property has a default, so the no-argument constructor gives an empty starting state: no
 * header, screens or products, page 0, an empty screen id, no animation and every flag false. New
 * states can be derived with copy(), which keeps unchanged fields.
 */
data class CommerceContainerViewState(
    val header: Header? = null,
    val screens: List<Screen2> = emptyList(),
    val pageNumber: Int = 0,
    val currentScreenId: String = "",
    val loadScreenAnimation: ScreenAnimation = ScreenAnimation.NONE,
    val tableOfContents: Map<String, Int> = emptyMap(),
    val productMapping: Map<String, StoreProduct> = emptyMap(),
    val backgroundImageUrl: String? = null,
    val progress: Boolean = false,
    @ColorRes val backgroundColorResource: Int? = null,
    val commerceContainer: CommerceContainer? = null,
    val decisionEvents: DecisionEventSource? = null,
    val analytics: CommerceAnalytics? = null,
    val loadingError: Boolean = false,
    val commerceArguments: CommerceArguments? = null,
    val availableProducts: Set<StoreProduct> = emptySet(),
    val purchaseFoundDialog: Boolean = false,
) : ViewState {

    /**
     * NONE is the default for loadScreenAnimation, and the other three constants name directions.
     */
    enum class ScreenAnimation {
        NONE,
        FORWARD,
        BACKWARD,
        UP,
    }
}
