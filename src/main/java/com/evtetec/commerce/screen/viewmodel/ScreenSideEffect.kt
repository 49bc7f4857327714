package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.mvi.SideEffect

/**
 * A navigation event of a commerce screen, handed to the screen router.
 */
data class ScreenSideEffect(val action: ScreenNavigation?) : SideEffect
