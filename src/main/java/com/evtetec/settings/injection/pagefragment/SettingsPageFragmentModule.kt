/*
 * Passes a settings page fragment to the subcomponent builder through the generic toolbar fragment
 * module base.
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.dependencyinjection.MviToolbarFragmentModule
import com.evtetec.settings.SettingsPageFragment

class SettingsPageFragmentModule(fragment: SettingsPageFragment) : MviToolbarFragmentModule<SettingsPageFragment>(fragment)
