/*
 * Exposes the module's providePrinoTiaConfiguration as a binding with no inputs. Each get() calls
 * it again through providePrinoTiaConfiguration, which rejects null.
 * LibraryLayoutDependenciesFactory accepts a provider of this PrinoTiaConfiguration type.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryLayoutConfigurationFactory implements Factory<PrinoTiaConfiguration> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  public LibraryLayoutConfigurationFactory(
      LibraryLayoutPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static LibraryLayoutConfigurationFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module) {
    return new LibraryLayoutConfigurationFactory(module);
  }

  public static PrinoTiaConfiguration providePrinoTiaConfiguration(
      LibraryLayoutPrinoTiaDependenciesModule instance) {
    // The module method takes no arguments, so its result can depend only on the module's own
    // state.
    return Preconditions.checkNotNullFromProvides(instance.providePrinoTiaConfiguration());
  }

  @Override
  public PrinoTiaConfiguration get() {
    return providePrinoTiaConfiguration(module);
  }
}
