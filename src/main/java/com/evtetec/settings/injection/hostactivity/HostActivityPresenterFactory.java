package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.ViewState;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Wraps a SettingsHostActivityComponent in the MviViewBinder returned by provideMviCycleFacade.
 */
public final class HostActivityPresenterFactory implements d_2<MviViewBinder<MviIntent, ViewState>> {
  private final SettingsHostActivityModule module;

  private final b_2<SettingsHostActivityComponent> interactorProvider;

  public HostActivityPresenterFactory(SettingsHostActivityModule module,
      b_2<SettingsHostActivityComponent> interactorProvider_) {
    this.module = module;
    this.interactorProvider = interactorProvider_;
  }

  public static HostActivityPresenterFactory create(SettingsHostActivityModule module,
      b_2<SettingsHostActivityComponent> interactorProvider_) {
    return new HostActivityPresenterFactory(module, interactorProvider_);
  }

  public static MviViewBinder<MviIntent, ViewState> providePresenter(SettingsHostActivityModule instance,
      SettingsHostActivityComponent interactor) {
    return f_2.e(instance.provideMviCycleFacade(interactor));
  }

  @Override
  public MviViewBinder<MviIntent, ViewState> get() {
    // interactorProvider is resolved on every get(), so a component is requested each time.
    // HostActivityInteractorFactory produces this type.
    return providePresenter(module, interactorProvider.get());
  }
}
