/*
 * Describes one show screen by id and title and ties it to the screen_show layout. When asked for
 * its component, it builds a DaggerShowScreenComponent from the root component plus an inner
 * Module that reads this screen's id and title, so the presenter is built with them.
 * getComponent() fetches that component back from a Context's "_dagger_service" system service.
 */
package com.torsarex.ui.screen.show.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.UserRepository;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.show.ShowPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

@Layout(R.layout.screen_show)
public class ShowScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  private String showId;
  private String showTitle;

  public ShowScreen(String showId, String showTitle) {
    this.showId = showId;
    this.showTitle = showTitle;
  }

  @Override
  public Object createComponent(RootComponent activityComponent) {
    // A new component on each call, so each gets its own memoized presenter.
    return DaggerShowScreenComponent.builder()
            .rootActivityComponent(activityComponent)
            .module(new Module())
            .build();
  }

  public static ShowScreenComponent getComponent(Context context) {
    // The cast throws ClassCastException if that service is some other type.
    return (ShowScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * An inner, non-static class, so each Module belongs to a ShowScreen and reads that screen's
   * showId and showTitle; createComponent() creates it from this instance.
   */
  @dagger.Module
  public class Module {
    @Provides
    public ShowPresenter providesPresenter(ModelViewFactory viewFactory,
                                               TorsaRexService torsaRexService,
                                               NavigationPresenter navigationPresenter,
                                               AppPreferences appPreferences,
                                               UserRepository userRepository,
                                               TorsaRexAnalytics analytics) {
      // Builds a new presenter on each call; reuse is left to the component's memoizing provider.
      return new ShowPresenter(viewFactory, torsaRexService, navigationPresenter, appPreferences, userRepository, analytics, showId, showTitle);
    }
  }
}
