/*
 * Marks the favorites screen as a path with a layout resource and supplies its component.
 * createComponent builds a DaggerFavoritesScreenComponent from the parent RootComponent and a new
 * Module, whose providesPresenter makes the FavoritesPresenter. getComponent reads the component
 * back out of a Context.
 */
package com.torsarex.ui.screen.favorites.screen;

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
import com.torsarex.ui.screen.favorites.FavoritesPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_favorites)
public class FavoritesScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
  /**
   * Casts whatever the context returns for "_dagger_service". A different type there throws
   * ClassCastException, and a null result comes back as null.
   */
  public static FavoritesScreenComponent getComponent(Context context) {
    return (FavoritesScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent parentComponent) {
    // A new Module per call, so each created component builds its own presenter.
    return DaggerFavoritesScreenComponent.builder().rootComponent(parentComponent).module(new Module()).build();
  }

  public class Module {
    public FavoritesPresenter providesPresenter(ModelViewFactory viewFactory, UserRepository userRepository, NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics, AppPreferences prefs, FeedResponseMapper mapper) {
      return new FavoritesPresenter(viewFactory, userRepository, navigationPresenter, analytics, prefs, mapper);
    }
  }
}
