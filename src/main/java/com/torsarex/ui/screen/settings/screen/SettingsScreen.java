/*
 * Describes the settings route. It is constructed with a restore flag, builds its own
 * DaggerSettingsScreenComponent from the RootComponent, and supplies the Module that turns that
 * flag and nine dependencies into a SettingsPresenter.
 */
package com.torsarex.ui.screen.settings.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.AuthenticationHelper;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.screen.settings.SettingsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;

@Layout(R.layout.screen_settings)
@CacheViewState
public class SettingsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
  /**
   * Read only by Module.providesPresenter, which reaches it through the enclosing instance.
   */
  private boolean shouldRestoreOnLoad;

  public SettingsScreen(boolean shouldRestoreOnLoad) {
    this.shouldRestoreOnLoad = shouldRestoreOnLoad;
  }

  /**
   * Each call builds a separate component with a new Module, so presenters are never shared
   * between calls.
   */
  @Override public Object createComponent(RootComponent rootComponent) {
    return DaggerSettingsScreenComponent.builder()
        .rootComponent(rootComponent)
        .module(new Module())
        .build();
  }

  /**
   * Casts whatever the context returns for that service name. A different type throws
   * ClassCastException, and a null result comes back as null.
   */
  public static SettingsScreenComponent getComponent(Context context) {
    return (SettingsScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * As an inner class, each Module is tied to the SettingsScreen that created it and passes that
   * screen's flag as the presenter's first argument.
   */
  public class Module {
    public SettingsPresenter providesPresenter(AppPreferences appPreferences,
        AuthenticationRepository authenticationRepository, NavigationPresenter navigationPresenter,
        TorsaRexAnalytics analytics, AuthenticationHelper authenticationHelper,
        SubscriptionHelper subscriptionHelper, NotificationsHelper notificationsHelper,
        EntitlementsHelper entitlementsHelper, RemoteConfig remoteConfig) {
      return new SettingsPresenter(shouldRestoreOnLoad, appPreferences, authenticationRepository,
          navigationPresenter, analytics, authenticationHelper, subscriptionHelper,
          notificationsHelper, entitlementsHelper, remoteConfig);
    }
  }
}
