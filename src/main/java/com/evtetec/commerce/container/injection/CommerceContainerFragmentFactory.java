package com.evtetec.commerce.container.injection;

import androidx.fragment.app.w_2;
import app.dialog.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a DialogFactory from a w_2 through provideFragmentHost. The w_2 is resolved again on
 * every get().
 */
public final class CommerceContainerFragmentFactory implements Factory<DialogFactory> {
  private final CommerceContainerMviModule module;

  private final Provider<w_2> fragmentProvider;

  public CommerceContainerFragmentFactory(CommerceContainerMviModule module,
      Provider<w_2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CommerceContainerFragmentFactory create(CommerceContainerMviModule module,
      Provider<w_2> fragmentProvider) {
    return new CommerceContainerFragmentFactory(module, fragmentProvider);
  }

  /**
   * A null from provideFragmentHost is rejected with a NullPointerException.
   */
  public static DialogFactory provideFragmentHost(CommerceContainerMviModule instance,
      w_2 fragmentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentHost(fragmentProvider));
  }

  @Override
  public DialogFactory get() {
    return provideFragmentHost(module, fragmentProvider.get());
  }
}
