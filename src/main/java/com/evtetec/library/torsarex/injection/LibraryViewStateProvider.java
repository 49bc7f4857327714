/*
 * Builds a LibraryViewStateFactory from a SortedItemSource through
 * LibraryViewModelModule.provideLibraryViewStateFactory. The source is pulled from its provider on
 * each get and handed to the module. A null factory throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import app.sorting.SortedItemSource;
import com.evtetec.library.torsarex.viewmodel.LibraryViewStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryViewStateProvider implements Factory<LibraryViewStateFactory> {
  private final LibraryViewModelModule module;

  /**
   * Supplies the SortedItemSource, the module's only input for building the view state factory.
   */
  private final Provider<SortedItemSource> stateProvider;

  public LibraryViewStateProvider(LibraryViewModelModule module,
      Provider<SortedItemSource> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static LibraryViewStateProvider create(LibraryViewModelModule module,
      Provider<SortedItemSource> stateProvider) {
    return new LibraryViewStateProvider(module, stateProvider);
  }

  public static LibraryViewStateFactory provideViewStateFactory(LibraryViewModelModule module,
      SortedItemSource sortedItemSource) {
    return Preconditions.checkNotNullFromProvides(module.provideLibraryViewStateFactory(sortedItemSource));
  }

  @Override
  public LibraryViewStateFactory get() {
    // Each call requests the source again and reruns the module method.
    return provideViewStateFactory(module, stateProvider.get());
  }
}
