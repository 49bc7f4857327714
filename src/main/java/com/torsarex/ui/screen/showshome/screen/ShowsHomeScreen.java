/*
 * Defines the shows home screen as a path that builds its own component from a RootComponent
 * parent. createComponent passes the parent and a new inner Module to the builder, and that Module
 * hands this screen's showFeatured flag to the presenter. getComponent later fetches the built
 * component from a Context by service name.
 */
package com.torsarex.ui.screen.showshome.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.showshome.ShowsHomePresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_shows_home)
@CacheViewState
public class ShowsHomeScreen extends TorsaRexPath implements
  ScreenComponentFactory<RootComponent> {

  public static ShowsHomeScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (ShowsHomeScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * Non-static, so providesPresenter reads the enclosing screen's showFeatured value.
   */
  public class Module {

    public ShowsHomePresenter providesPresenter(NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics) {
      return new ShowsHomePresenter(navigationPresenter, analytics, showFeatured);
    }
  }

  private boolean showFeatured;

  public ShowsHomeScreen(boolean showFeatured) {
    this.showFeatured = showFeatured;
  }

  @Override
  public Object createComponent(RootComponent parentComponent) {
    return DaggerShowsHomeScreenComponent.builder()
      .rootActivityComponent(parentComponent)
      .module(new Module())
      .build();
  }
}
