/*
 * Describes the settings-topics screen for path-based navigation: it names its layout, builds its
 * own Dagger component from the root component, and supplies the module that constructs
 * SettingsTopicsPresenter. getComponent lets code holding a Context fetch that component again.
 */
package com.torsarex.ui.screen.yourtopics.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.AuthenticationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.yourtopics.SettingsTopicsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_your_topics_settings) public class SettingsTopicsScreen extends TorsaRexPath
    implements ScreenComponentFactory<RootComponent> {

  /**
   * Looks the component up under the "_dagger_service" system-service name and casts it. Another
   * type registered under that name throws ClassCastException, and a null lookup comes back as
   * null.
   */
  public static SettingsTopicsScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (SettingsTopicsScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent parentComponent) {
    return DaggerSettingsTopicsScreenComponent.builder()
        .rootComponent(parentComponent)
        .module(new Module())
        .build();
  }

  /**
   * A non-static inner class, so each Module keeps a reference to the screen that created it.
   * providesPresenter builds a new presenter on every call.
   */
  public class Module {
    public SettingsTopicsPresenter providesPresenter(NavigationPresenter navigationPresenter,
        ApplicationRepository applicationRepository,
        AuthenticationRepository authenticationRepository, UserRepository userRepository,
        AppPreferences appPreferences, TorsaRexAnalytics analytics) {
      return new SettingsTopicsPresenter(navigationPresenter, applicationRepository,
          authenticationRepository, userRepository, appPreferences, analytics);
    }
  }
}
