/*
 * Describes the close-webview screen, which is tied to the screen_close_webview layout. It holds
 * the SettingModel given at construction. createComponent builds this screen's component on top of
 * the root component and supplies an inner Module bound to this screen instance, so the presenter
 * it provides uses that setting. getComponent recovers the component from a Context by looking up
 * the "_dagger_service" system service.
 */
package com.torsarex.ui.screen.closewebview.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.setting.SettingModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.closewebview.CloseWebViewPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

@Layout(R.layout.screen_close_webview)
public class CloseWebViewScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  private SettingModel                 setting;

  public CloseWebViewScreen(SettingModel setting) { this.setting = setting; }

  /**
   * Returns whatever the context registers under that service name. A non-null object of another
   * type fails the cast with ClassCastException.
   */
  public static CloseWebViewScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (CloseWebViewScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent parentComponent) {
    // new Module() is created here, inside the screen instance, because the inner class needs an
    // enclosing screen to read setting from.
    return DaggerCloseWebViewScreenComponent.builder()
            .rootComponent(parentComponent)
            .module(new Module())
            .build();
  }

  @dagger.Module
  public class Module {
    @Provides
    public CloseWebViewPresenter providesPresenter(NavigationPresenter nav,
                                                   TorsaRexAnalytics analytics) {
      return new CloseWebViewPresenter(setting, nav, analytics);
    }
  }
}
