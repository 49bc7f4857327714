package com.torsarex.ui.screen.loginwebview.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.ui.screen.loginwebview.LoginWebViewPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

/**
 * The sign-in web page at url. The callback, which may be null, hears how the sign-in ended.
 */
@Layout(R.layout.screen_login_webview)
public class LoginWebViewScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  private final LoginWebViewPresenter.LoginCallback callback;
  private final String url;

  public LoginWebViewScreen(LoginWebViewPresenter.LoginCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  /**
   * The cast fails if the context's "_dagger_service" entry is not this screen's component.
   */
  public static LoginWebViewScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (LoginWebViewScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent parentComponent) {
    return DaggerLoginWebViewScreenComponent.builder()
            .rootComponent(parentComponent)
            .module(new Module())
            .build();
  }

  /**
   * Inner, so providesPresenter can read this screen's callback and url.
   */
  public class Module {
    public LoginWebViewPresenter providesPresenter(AuthenticationRepository authenticationRepository,
        AppPreferences appPreferences, NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics,
        NotificationsHelper notificationsHelper, SubscriptionHelper subscriptionHelper,
        EntitlementsHelper entitlementsHelper) {
      return new LoginWebViewPresenter(callback, url, authenticationRepository, appPreferences,
          navigationPresenter, analytics, notificationsHelper, subscriptionHelper, entitlementsHelper);
    }
  }
}
