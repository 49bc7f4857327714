/*
 * Turns PrinoTiaThemeModule.provideTheme into a PrinoTiaThemeConfiguration binding. Both view
 * dependencies factories in this package take that same type as an input, and
 * provideComponentTheme rejects a null theme.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the component feed theme from PrinoTiaThemeModule alone. With no inputs, every get()
 * simply asks provideTheme again.
 */
public final class LibraryLayoutThemeFactory implements Factory<PrinoTiaThemeConfiguration> {
  private final PrinoTiaThemeModule module;

  public LibraryLayoutThemeFactory(PrinoTiaThemeModule module) {
    this.module = module;
  }

  public static LibraryLayoutThemeFactory create(PrinoTiaThemeModule module) {
    return new LibraryLayoutThemeFactory(module);
  }

  public static PrinoTiaThemeConfiguration provideComponentTheme(
      PrinoTiaThemeModule instance) {
    // Throws a NullPointerException if provideTheme returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTheme());
  }

  @Override
  public PrinoTiaThemeConfiguration get() {
    return provideComponentTheme(module);
  }
}
