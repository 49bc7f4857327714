/*
 * Injects an MviFragment by drawing a component from the provider on each injectMembers call and
 * passing it to the fragment's injectDependencies. No field is written.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;
import javax.inject.Provider;

public final class MviFragmentInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviFragment<D>> {
  private final Provider<D> componentProvider;

  public MviFragmentInjector(Provider<D> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(MviFragment<D> instance) {
    injectInjectMviDependencies(instance, componentProvider.get());
  }

  /**
   * Static, so code that already holds a component can apply it without an injector instance.
   */
  public static <D extends MviComponent<?, ?>> void injectInjectMviDependencies(
      MviFragment<D> instance, D component) {
    instance.injectDependencies(component);
  }
}
