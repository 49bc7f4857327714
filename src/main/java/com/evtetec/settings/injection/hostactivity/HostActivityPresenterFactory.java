/*
 * Produces an MviViewBinder over MviIntent and ViewState from a SettingsHostActivityComponent via
 * SettingsHostActivityModule.provideMviCycleFacade. get() pulls a component from
 * interactorProvider each time and forwards it to the static providePresenter, which null-checks
 * the result.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.ViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HostActivityPresenterFactory implements Factory<MviViewBinder<MviIntent, ViewState>> {
  private final SettingsHostActivityModule module;

  /**
   * Supplies the same SettingsHostActivityComponent type that HostActivityInteractorFactory
   * builds. Whether each get() sees a new component depends on the provider wired in.
   */
  private final Provider<SettingsHostActivityComponent> interactorProvider;

  public HostActivityPresenterFactory(SettingsHostActivityModule module,
      Provider<SettingsHostActivityComponent> interactorProvider_) {
    this.module = module;
    this.interactorProvider = interactorProvider_;
  }

  public static HostActivityPresenterFactory create(SettingsHostActivityModule module,
      Provider<SettingsHostActivityComponent> interactorProvider_) {
    return new HostActivityPresenterFactory(module, interactorProvider_);
  }

  public static MviViewBinder<MviIntent, ViewState> providePresenter(SettingsHostActivityModule instance,
      SettingsHostActivityComponent interactor) {
    // A null binder from provideMviCycleFacade throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMviCycleFacade(interactor));
  }

  @Override
  public MviViewBinder<MviIntent, ViewState> get() {
    // The component is resolved on every call, so the binder is always built from the provider's
    // current value.
    return providePresenter(module, interactorProvider.get());
  }
}
