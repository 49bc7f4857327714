package com.evtetec.library.torsarex.injection;

import androidx.fragment.app.w_2;
import app.dialog.DialogFactory;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the DialogFactory that the module's provideFragmentHelper builds from a w_2.
 */
public final class FragmentDelegateFactory implements d_2<DialogFactory> {
  private final LibraryMviModule module;

  private final b_2<w_2> fragmentProvider;

  public FragmentDelegateFactory(LibraryMviModule module,
      b_2<w_2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentDelegateFactory create(LibraryMviModule module,
      b_2<w_2> fragmentProvider) {
    return new FragmentDelegateFactory(module, fragmentProvider);
  }

  public static DialogFactory provideFragmentDelegate(LibraryMviModule instance,
      w_2 fragment) {
    return f_2.e(instance.provideFragmentHelper(fragment));
  }

  @Override
  public DialogFactory get() {
    // The w_2 provider is resolved per call, so each DialogFactory is built from whatever w_2 the
    // provider returns then.
    return provideFragmentDelegate(module, fragmentProvider.get());
  }
}
