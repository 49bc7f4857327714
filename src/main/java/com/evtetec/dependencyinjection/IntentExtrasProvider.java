/*
 * Supplies the extras Bundle of an Intent by calling ActivityIntentHelper.getIntentExtras on the
 * Intent resolved when get() runs, so this binding can follow an Intent binding.
 */
package com.evtetec.dependencyinjection;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntentExtrasProvider implements Factory<Bundle> {
  private final ActivityIntentHelper module;

  private final Provider<Intent> intentProvider;

  public IntentExtrasProvider(ActivityIntentHelper module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  public static IntentExtrasProvider create(ActivityIntentHelper module,
      Provider<Intent> intentProvider) {
    return new IntentExtrasProvider(module, intentProvider);
  }

  /**
   * If getIntentExtras returns null, checkNotNullFromProvides throws NullPointerException rather
   * than injecting a null Bundle.
   */
  public static Bundle provide(ActivityIntentHelper instance, Intent intent) {
    return Preconditions.checkNotNullFromProvides(instance.getIntentExtras(intent));
  }

  @Override
  public Bundle get() {
    return provide(module, intentProvider.get());
  }
}
