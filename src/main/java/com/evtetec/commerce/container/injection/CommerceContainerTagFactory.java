/*
 * Hands all construction to the view-model module and caches nothing, so each request gets
 * whatever provideChildViewModelProvider returns for the FragmentManager of that moment.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentManager;
import app.fragment.viewmodel.TagFragmentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TagFragmentProvider<String> from a FragmentManager through the view-model module.
 * CommerceContainerRouterFactory takes this type as its title input.
 */
public final class CommerceContainerTagFactory implements Factory<TagFragmentProvider<String>> {
  /**
   * A CommerceContainerViewModelModule rather than the MVI module most factories here use;
   * CommerceContainerViewModelFactory uses the same module type.
   */
  private final CommerceContainerViewModelModule module;

  /**
   * Resolved only inside get(), so the FragmentManager need not exist when this factory is
   * constructed.
   */
  private final Provider<FragmentManager> fragmentProvider;

  public CommerceContainerTagFactory(CommerceContainerViewModelModule module,
      Provider<FragmentManager> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CommerceContainerTagFactory create(CommerceContainerViewModelModule module,
      Provider<FragmentManager> fragmentProvider) {
    return new CommerceContainerTagFactory(module, fragmentProvider);
  }

  /**
   * A null from provideChildViewModelProvider raises a NullPointerException.
   */
  public static TagFragmentProvider<String> provideTag(CommerceContainerViewModelModule instance,
      FragmentManager fragmentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideChildViewModelProvider(fragmentProvider));
  }

  /**
   * Each call resolves the FragmentManager again before asking the module.
   */
  @Override
  public TagFragmentProvider<String> get() {
    return provideTag(module, fragmentProvider.get());
  }
}
