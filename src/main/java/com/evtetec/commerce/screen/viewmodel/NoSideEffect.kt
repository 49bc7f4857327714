/*
 * Singleton side effect emitted for results that need no action.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.mvi.SideEffect

object NoSideEffect : SideEffect
