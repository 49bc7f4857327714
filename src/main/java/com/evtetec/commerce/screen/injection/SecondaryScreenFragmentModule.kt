package com.evtetec.commerce.screen.injection

import com.evtetec.dependencyinjection.FragmentScope
import screen.ScreenFragment

/**
 * Fragment Scope used for registering the [ScreenFragment] instance for Dependency Injection
 *
 * @param fragment [ScreenFragment]
 */
class SecondaryScreenFragmentModule(fragment: ScreenFragment) : FragmentScope<ScreenFragment>(fragment)
