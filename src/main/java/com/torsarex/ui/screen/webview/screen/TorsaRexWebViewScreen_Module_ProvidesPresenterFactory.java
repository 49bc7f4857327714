/*
 * Builds TorsaRexWebViewPresenter instances for Dagger by handing the screen module's
 * providesPresenter method a NavigationPresenter and a Toaster, each pulled from its provider on
 * every get call; create is another way to build the factory itself.
 */
package com.torsarex.ui.screen.webview.screen;

import com.torsarex.ui.screen.webview.TorsaRexWebViewPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TorsaRexWebViewScreen_Module_ProvidesPresenterFactory
    implements Factory<TorsaRexWebViewPresenter> {
  private final TorsaRexWebViewScreen.Module module;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<Toaster> toasterProvider;

  public TorsaRexWebViewScreen_Module_ProvidesPresenterFactory(
      TorsaRexWebViewScreen.Module module,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<Toaster> toasterProvider) {
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public TorsaRexWebViewPresenter get() {
    // Nothing is cached here, so each get runs the module method again; a null return fails with a
    // NullPointerException carrying the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(module.providesPresenter(navPresenterProvider.get(),
                                                               toasterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TorsaRexWebViewPresenter> create(
      TorsaRexWebViewScreen.Module module,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<Toaster> toasterProvider) {
    return new TorsaRexWebViewScreen_Module_ProvidesPresenterFactory(module, navPresenterProvider, toasterProvider);
  }
}
