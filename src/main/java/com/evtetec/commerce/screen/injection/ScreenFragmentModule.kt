package com.evtetec.commerce.screen.injection

import com.evtetec.dependencyinjection.FragmentScope
import screen.BottomSheetScreenFragment

/**
 * A [FragmentScope] used for registering the [BottomSheetScreenFragment] instance for dependency injection
 *
 * @param fragment [BottomSheetScreenFragment] that needs to be registered on the DI graph
 */
class ScreenFragmentModule(fragment: BottomSheetScreenFragment) : FragmentScope<BottomSheetScreenFragment>(fragment)
