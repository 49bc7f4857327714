package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.mvi.SideEffect

/**
 * The navigation a screen event asks for, handed to the screen's router.
 */
data class ScreenSideEffect(val event: ScreenNavigation) : SideEffect
