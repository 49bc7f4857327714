/*
 * Declares an AndroidInjector for SettingsPageFragment, plus a nested AndroidInjector.Factory that
 * creates one from a fragment instance.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.SettingsPageFragment;

import dagger.android.AndroidInjector;

public interface SettingsPageFragmentSubcomponent extends AndroidInjector<SettingsPageFragment> {
  public abstract static interface SettingsPageFragmentSubcomponentBuilder extends AndroidInjector.Factory<SettingsPageFragment> {
  }
}
