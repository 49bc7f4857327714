package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.viewmodel.LibraryViewState;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies the default LibraryViewState that the module builds from StringResources.
 */
public final class LibraryViewModelFactory implements d_2<LibraryViewState> {
  private final LibraryMviModule module;

  private final b_2<StringResources> relayProvider;

  public LibraryViewModelFactory(LibraryMviModule module,
      b_2<StringResources> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static LibraryViewModelFactory create(LibraryMviModule module,
      b_2<StringResources> relayProvider) {
    return new LibraryViewModelFactory(module, relayProvider);
  }

  public static LibraryViewState provideViewModel(LibraryMviModule instance,
      StringResources relay) {
    return f_2.e(instance.provideDefaultViewState(relay));
  }

  @Override
  public LibraryViewState get() {
    // StringResources is resolved on each call, so each state is built from whatever the provider
    // returns at that moment.
    return provideViewModel(module, relayProvider.get());
  }
}
