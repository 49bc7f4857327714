package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.viewmodel.LibraryViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

/**
 * Supplies the default LibraryViewState that the module builds from StringResources.
 */
public final class LibraryViewModelFactory implements Factory<LibraryViewState> {
  private final LibraryMviModule module;

  private final Provider<StringResources> relayProvider;

  public LibraryViewModelFactory(LibraryMviModule module,
      Provider<StringResources> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static LibraryViewModelFactory create(LibraryMviModule module,
      Provider<StringResources> relayProvider) {
    return new LibraryViewModelFactory(module, relayProvider);
  }

  public static LibraryViewState provideViewModel(LibraryMviModule instance,
      StringResources relay) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultViewState(relay));
  }

  @Override
  public LibraryViewState get() {
    // StringResources is resolved on each call, so each state is built from whatever the provider
    // returns at that moment.
    return provideViewModel(module, relayProvider.get());
  }
}
