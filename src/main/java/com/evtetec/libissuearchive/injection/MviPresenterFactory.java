/*
 * Supplies a FilterAction taken from the module's emptyState() on each get(), with no other
 * inputs. A null return throws a NullPointerException at the Dagger precondition check.
 */
package com.evtetec.libissuearchive.injection;

import filter.action.FilterAction;

public final class MviPresenterFactory implements dagger.internal.Factory<FilterAction> {
  private final SyteToMviModule module;

  public MviPresenterFactory(SyteToMviModule module) {
    this.module = module;
  }

  @Override
  public FilterAction get() {
    return proxyProvidePresenter(module);
  }

  public static MviPresenterFactory create(SyteToMviModule module) {
    return new MviPresenterFactory(module);
  }

  public static FilterAction proxyProvidePresenter(SyteToMviModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.emptyState());
  }
}
