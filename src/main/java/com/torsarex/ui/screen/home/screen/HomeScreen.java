/*
 * Describes the home screen as a path that builds its own component from the parent RootComponent,
 * with a module that creates HomePresenter from the navigation presenter and analytics.
 * getComponent reads that component back from a Context.
 */
package com.torsarex.ui.screen.home.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.home.HomePresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_home)
@CacheViewState
public class HomeScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  /**
   * Builds a new component on each call; the Object return type matches ScreenComponentFactory, so
   * callers must cast.
   */
  @Override public Object createComponent(RootComponent parentComponent) {
    return DaggerHomeScreenComponent.builder()
        .rootComponent(parentComponent)
        .module(new Module())
        .build();
  }

  public static HomeScreenComponent getComponent(Context context) {
    // Casts whatever the Context returns for "_dagger_service"; any other type throws
    // ClassCastException, and null comes back as null.
    return (HomeScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * An inner, non-static class, so new Module() in createComponent is bound to that HomeScreen
   * instance.
   */
  public class Module {

    public HomePresenter providesPresenter(NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics) {
      return new HomePresenter(navigationPresenter, analytics);
    }
  }
}
