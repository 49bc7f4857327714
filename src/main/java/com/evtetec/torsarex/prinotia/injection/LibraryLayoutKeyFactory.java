/*
 * Binds a String key computed by the module's getLayoutSectionId from the current
 * PrinoTiaFragment. Each get() resolves the fragment again and passes it through provideLayoutKey.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryLayoutKeyFactory implements Factory<String> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  /**
   * Supplies the PrinoTiaFragment whose layout section id becomes the key.
   */
  private final Provider<PrinoTiaFragment> prinoTiaProvider;

  public LibraryLayoutKeyFactory(LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> prinoTiaProvider) {
    this.module = module;
    this.prinoTiaProvider = prinoTiaProvider;
  }

  public static LibraryLayoutKeyFactory create(LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> prinoTiaProvider) {
    return new LibraryLayoutKeyFactory(module, prinoTiaProvider);
  }

  public static String provideLayoutKey(LibraryLayoutPrinoTiaDependenciesModule instance,
      PrinoTiaFragment prinoTia) {
    // A null id from getLayoutSectionId raises a NullPointerException, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.getLayoutSectionId(prinoTia));
  }

  @Override
  public String get() {
    return provideLayoutKey(module, prinoTiaProvider.get());
  }
}
