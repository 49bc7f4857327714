/*
 * Ties the history screen to its layout and, through createComponent, builds a
 * HistoryScreenComponent over the parent RootComponent whose module supplies HistoryPresenter.
 * Code holding a context gets that component back through getComponent.
 */
package com.torsarex.ui.screen.history.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.history.HistoryPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

@Layout(R.layout.screen_history)
public class HistoryScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  /**
   * Casts whatever the context returns under this service name; a context without a
   * HistoryScreenComponent there yields null or a ClassCastException.
   */
  public static HistoryScreenComponent getComponent(Context context) {
    return ((HistoryScreenComponent) context.getSystemService("_dagger_service"));
  }

  @dagger.Module
  public class Module {

    @Provides public HistoryPresenter providesPresenter(ModelViewFactory viewFactory, UserRepository userRepository, NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics, AppPreferences appPrefs, FeedResponseMapper feedResponseMapper) {
      return new HistoryPresenter(viewFactory, userRepository, navigationPresenter, analytics, appPrefs, feedResponseMapper);
    }
  }

  /**
   * Each call builds a fresh component with its own presenter; the inner Module is bound to this
   * screen instance.
   */
  @Override public Object createComponent(RootComponent parentComponent) {
    return DaggerHistoryScreenComponent.builder()
        .rootComponent(parentComponent)
        .module(new Module())
        .build();
  }
}
