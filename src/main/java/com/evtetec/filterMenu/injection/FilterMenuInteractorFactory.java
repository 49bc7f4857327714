/*
 * Supplies FilterMenuIntentProcessor by calling FilterMenuViewModelModule.provideResultFactory
 * with no inputs. Each get() repeats the call, and a null result throws NullPointerException. The
 * type matches the interactor parameter of FilterMenuViewModelProviderFactory.
 */
package com.evtetec.filterMenu.injection;

import filter.reducer.FilterMenuIntentProcessor;

public final class FilterMenuInteractorFactory implements dagger.internal.Factory<FilterMenuIntentProcessor> {
  private final FilterMenuViewModelModule module;

  public FilterMenuInteractorFactory(FilterMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public FilterMenuIntentProcessor get() {
    return provideInteractor(module);
  }

  public static FilterMenuInteractorFactory create(FilterMenuViewModelModule module) {
    return new FilterMenuInteractorFactory(module);
  }

  public static FilterMenuIntentProcessor provideInteractor(FilterMenuViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResultFactory());
  }
}
