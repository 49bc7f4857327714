/*
 * Supplies the DownloadRepository returned by a LibraryDependencies component's getRepository.
 * get() delegates to provideConfig, so both routes behave the same.
 */
package com.evtetec.library.torsarex.injection;

import download.DownloadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory2 implements Factory<DownloadRepository> {
  private final LibraryDependencies component;

  public ConfigFactory2(LibraryDependencies component) {
    this.component = component;
  }

  public static ConfigFactory2 create(LibraryDependencies component) {
    return new ConfigFactory2(component);
  }

  public static DownloadRepository provideConfig(LibraryDependencies component) {
    // A null repository throws NullPointerException here, and the result is not kept between
    // calls.
    return Preconditions.checkNotNullFromProvides(component.getRepository());
  }

  @Override
  public DownloadRepository get() {
    return provideConfig(component);
  }
}
