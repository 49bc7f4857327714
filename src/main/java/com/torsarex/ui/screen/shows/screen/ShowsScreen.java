package com.torsarex.ui.screen.shows.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.shows.ShowsPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

/**
 * The list of shows, optionally filtered by the screen's category; with showFeatured its first
 * page starts with the hero banner and the new and featured carousels.
 */
@Layout(R.layout.screen_shows)
public class ShowsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  private boolean showFeatured;

  public ShowsScreen(boolean showFeatured) {
    this.showFeatured = showFeatured;
  }

  /**
   * The cast throws ClassCastException if the context holds a different component under this
   * service name.
   */
  public static ShowsScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (ShowsScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * Each call builds a new component, and with it a new presenter.
   */
  @Override
  public Object createComponent(RootComponent parentComponent) {
    return DaggerShowsScreenComponent.builder()
        .rootActivityComponent(parentComponent)
        .module(new Module())
        .build();
  }

  /**
   * Not static, so providesPresenter reads this screen's showFeatured.
   */
  @dagger.Module
  public class Module {
    @dagger.Provides
    public ShowsPresenter providesPresenter(ModelViewFactory viewFactory,
        TorsaRexService torsaRexService, NavigationPresenter navPresenter,
        TorsaRexAnalytics analytics, AppPreferences appPreferences, RxHelper rxHelper) {
      return new ShowsPresenter(viewFactory, torsaRexService, navPresenter, analytics,
          appPreferences, rxHelper, showFeatured);
    }
  }
}
