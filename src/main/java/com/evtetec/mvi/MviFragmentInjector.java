package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;

public final class MviFragmentInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviFragment<D>> {
  public static <D extends MviComponent<?, ?>> void injectInjectMviDependencies(
      MviFragment<D> instance, D component) {
    // Delegates to injectMviDependencies; the fragment decides what it takes from the component.
    instance.injectMviDependencies(component);
  }
}
