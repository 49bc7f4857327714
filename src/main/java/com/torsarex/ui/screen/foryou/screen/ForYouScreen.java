/*
 * Marks the For You screen with its layout and cached view state. As a ScreenComponentFactory, it
 * turns a parent RootComponent into a new DaggerForYouScreenComponent, and its Module supplies the
 * presenter recipe that the component then caches.
 */
package com.torsarex.ui.screen.foryou.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.foryou.ForYouPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_foryou)
@CacheViewState(category = true)
public class ForYouScreen extends TorsaRexPath
    implements ScreenComponentFactory<RootComponent> {

  public static ForYouScreenComponent getComponent(Context context) {
    // Fetches the component as the "_dagger_service" system service of the given context; a null
    // result is returned as is, and any other type fails the cast with ClassCastException.
    return (ForYouScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override public Object createComponent(RootComponent parentComponent) {
    // Each call builds a fresh component with a new Module, so each call also yields a separate
    // cached presenter.
    return DaggerForYouScreenComponent.builder()
        .rootComponent(parentComponent)
        .module(new Module())
        .build();
  }

  /**
   * An inner, non-static class, so each Module holds a reference to its enclosing ForYouScreen.
   */
  public class Module {
    public ForYouPresenter providesPresenter(ModelViewFactory viewFactory,
        FeedRepository feedRepository, UserRepository userRepository,
        NavigationPresenter navigationPresenter, AppPreferences appPreferences,
        TorsaRexAnalytics analytics, FeedResponseMapper feedResponseMapper) {
      // Creates a new presenter on every call; only the component's DoubleCheck limits this to one
      // per component.
      return new ForYouPresenter(viewFactory, feedRepository, userRepository, navigationPresenter,
              appPreferences, analytics, feedResponseMapper);
    }
  }
}
