/*
 * Turns the SearchLayoutActivity taken from a provider into EntityLayoutArguments through the
 * module's provideActivityHelper. The activity is read only when get() runs, not when the factory
 * is built. The module's return is checked for null before it goes back to the caller.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import com.evtetec.cuento.entity.search.SearchLayoutActivity;

public final class LayoutInjectorFactory implements dagger.internal.Factory<EntityLayoutArguments> {
  private final SearchLayoutDependenciesModule module;

  private final javax.inject.Provider<SearchLayoutActivity> activity;

  public LayoutInjectorFactory(SearchLayoutDependenciesModule module,
      javax.inject.Provider<SearchLayoutActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  /**
   * The activity provider is read on every call, so each result is built from whatever activity
   * the provider yields at that moment.
   */
  @Override
  public EntityLayoutArguments get() {
    return provideInjector(module, activity.get());
  }

  public static LayoutInjectorFactory create(SearchLayoutDependenciesModule module,
      javax.inject.Provider<SearchLayoutActivity> activity) {
    return new LayoutInjectorFactory(module, activity);
  }

  public static EntityLayoutArguments provideInjector(
      SearchLayoutDependenciesModule module, SearchLayoutActivity activity) {
    // The method is named provideInjector but calls provideActivityHelper; only the latter decides
    // what is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityHelper(activity));
  }
}
