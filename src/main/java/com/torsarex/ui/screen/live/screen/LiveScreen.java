/*
 * Defines the live screen's path: it builds a LiveScreenComponent from the parent RootComponent
 * and supplies the module that constructs LivePresenter, while getComponent reads the component
 * back from a Context.
 */
package com.torsarex.ui.screen.live.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import dagger.Provides;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.live.LivePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_live)
public class LiveScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
  /**
   * A new module and component are built on each call, so every call yields its own cached
   * presenter.
   */
  @Override public Object createComponent(RootComponent parentComponent) {
    return DaggerLiveScreenComponent.builder()
        .rootActivityComponent(parentComponent)
        .module(new Module())
        .build();
  }

  /**
   * Inner, non-static class, so each Module holds a reference to its enclosing LiveScreen.
   */
  @dagger.Module
  public class Module {
    @Provides
    public LivePresenter providesPresenter(
        ModelViewFactory viewFactory,
        TorsaRexService torsaRexService,
        NavigationPresenter navPresenter,
        TorsaRexAnalytics analytics
    ) {
      return new LivePresenter(viewFactory, torsaRexService, navPresenter, analytics);
    }
  }

  /**
   * The cast requires the context's service under this name to be a LiveScreenComponent; any other
   * type throws ClassCastException.
   */
  public static LiveScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (LiveScreenComponent) context.getSystemService("_dagger_service");
  }
}
