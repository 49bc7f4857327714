/*
 * Lets injected code obtain a DialogFactory without holding a FragmentManager itself; the module's
 * provideFragmentHost does the conversion.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentManager;
import app.dialog.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a DialogFactory from a FragmentManager through provideFragmentHost. The FragmentManager is resolved again on
 * every get().
 */
public final class CommerceContainerFragmentFactory implements Factory<DialogFactory> {
  private final CommerceContainerMviModule module;

  /**
   * Queried only inside get(), so the FragmentManager must be available by the time a
   * DialogFactory is requested, not when this factory is built.
   */
  private final Provider<FragmentManager> fragmentProvider;

  public CommerceContainerFragmentFactory(CommerceContainerMviModule module,
      Provider<FragmentManager> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CommerceContainerFragmentFactory create(CommerceContainerMviModule module,
      Provider<FragmentManager> fragmentProvider) {
    return new CommerceContainerFragmentFactory(module, fragmentProvider);
  }

  /**
   * A null from provideFragmentHost raises a NullPointerException; no result is cached between
   * calls.
   */
  public static DialogFactory provideFragmentHost(CommerceContainerMviModule instance,
      FragmentManager fragmentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentHost(fragmentProvider));
  }

  @Override
  public DialogFactory get() {
    return provideFragmentHost(module, fragmentProvider.get());
  }
}
