/*
 * Supplies the LibraryPrinoTiaDataMapper by calling the module's provideDataMapper, which takes no
 * inputs. LibraryPrinoTiaFactory in this package takes that type through its mapperProvider.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.torsarex.prinotia.datamapping.LibraryPrinoTiaDataMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryPrinoTiaDataMapperFactory implements Factory<LibraryPrinoTiaDataMapper> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  public LibraryPrinoTiaDataMapperFactory(
      LibraryLayoutPrinoTiaDependenciesModule module) {
    this.module = module;
  }

  public static LibraryPrinoTiaDataMapperFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module) {
    return new LibraryPrinoTiaDataMapperFactory(module);
  }

  public static LibraryPrinoTiaDataMapper provideLibraryPrinoTiaDataMapper(
      LibraryLayoutPrinoTiaDependenciesModule instance) {
    // If provideDataMapper returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than handing null to later consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDataMapper());
  }

  @Override
  public LibraryPrinoTiaDataMapper get() {
    return provideLibraryPrinoTiaDataMapper(module);
  }
}
