package com.evtetec.library.torsarex.injection;

import androidx.fragment.app.FragmentManager;
import app.dialog.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DialogFactory that the module's provideFragmentHelper builds from a FragmentManager.
 */
public final class FragmentDelegateFactory implements Factory<DialogFactory> {
  private final LibraryMviModule module;

  private final Provider<FragmentManager> fragmentProvider;

  public FragmentDelegateFactory(LibraryMviModule module,
      Provider<FragmentManager> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentDelegateFactory create(LibraryMviModule module,
      Provider<FragmentManager> fragmentProvider) {
    return new FragmentDelegateFactory(module, fragmentProvider);
  }

  public static DialogFactory provideFragmentDelegate(LibraryMviModule instance,
      FragmentManager fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentHelper(fragment));
  }

  @Override
  public DialogFactory get() {
    // The FragmentManager provider is resolved per call, so each DialogFactory is built from whatever FragmentManager the
    // provider returns then.
    return provideFragmentDelegate(module, fragmentProvider.get());
  }
}
