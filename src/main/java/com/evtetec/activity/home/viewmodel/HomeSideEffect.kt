/*
 * Defines one-off events that the home screen reacts to outside its view state.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.mvi.SideEffect

sealed class HomeSideEffect : SideEffect {
    object ScrollToTop : HomeSideEffect()
    object Initialized : HomeSideEffect()
    object ExitHome : HomeSideEffect()
}
