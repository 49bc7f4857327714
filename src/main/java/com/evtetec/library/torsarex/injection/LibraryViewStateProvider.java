package com.evtetec.library.torsarex.injection;

import app.sorting.SortedItemSource;
import com.evtetec.library.torsarex.viewmodel.LibraryViewStateFactory;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Creates the LibraryViewStateFactory from a SortedItemSource. The field named stateProvider
 * supplies that source.
 */
public final class LibraryViewStateProvider implements d_2<LibraryViewStateFactory> {
  private final LibraryViewModelModule module;

  private final b_2<SortedItemSource> stateProvider;

  public LibraryViewStateProvider(LibraryViewModelModule module,
      b_2<SortedItemSource> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static LibraryViewStateProvider create(LibraryViewModelModule module,
      b_2<SortedItemSource> stateProvider) {
    return new LibraryViewStateProvider(module, stateProvider);
  }

  public static LibraryViewStateFactory provideViewStateFactory(LibraryViewModelModule module,
      SortedItemSource sortedItemSource) {
    return f_2.e(module.provideLibraryViewStateFactory(sortedItemSource));
  }

  @Override
  public LibraryViewStateFactory get() {
    // The source is requested from stateProvider on every get(), with nothing kept between calls.
    return provideViewStateFactory(module, stateProvider.get());
  }
}
