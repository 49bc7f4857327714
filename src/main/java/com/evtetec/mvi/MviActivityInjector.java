/*
 * Injects an MviActivity by handing it a component. Each injectMembers call draws one component
 * from the provider and passes it to the static helper, which forwards it to the activity's
 * injectDependencies.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponent;
import javax.inject.Provider;

public final class MviActivityInjector<D extends MviComponent<?, ?>> implements dagger.MembersInjector<MviActivity<D>> {
  private final Provider<D> componentProvider;

  public MviActivityInjector(Provider<D> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(MviActivity<D> instance) {
    injectInjectActivity(instance, componentProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a component can inject it without building
   * this injector.
   */
  public static <D extends MviComponent<?, ?>> void injectInjectActivity(
      MviActivity<D> instance, D component) {
    instance.injectDependencies(component);
  }
}
