/*
 * Declares the Likes screen as a path with a layout and builds its component: createComponent
 * feeds the parent RootComponent and a new Module into the builder, and getComponent reads the
 * component back from a Context's system service.
 */
package com.torsarex.ui.screen.likes.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.likes.LikesPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_likes)
public class LikesScreen
    extends TorsaRexPath
    implements ScreenComponentFactory<RootComponent> {

  /**
   * A service of another type fails the cast with ClassCastException; a null result passes the
   * cast and is returned as null.
   */
  public static LikesScreenComponent getComponent(Context context) {
    return (LikesScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * Not static, so each Module belongs to a LikesScreen instance; providesPresenter makes a new
   * presenter per call, and only the component's DoubleCheck keeps it to one.
   */
  public class Module {
    public LikesPresenter providesPresenter(
        ModelViewFactory viewFactory,
        TorsaRexService torsaRexService,
        NavigationPresenter navigationPresenter,
        AppPreferences appPreferences,
        TorsaRexAnalytics analytics
    ) {
      return new LikesPresenter(
          viewFactory,
          torsaRexService,
          navigationPresenter,
          appPreferences,
          analytics
      );
    }
  }

  /**
   * Every call yields a new component and a new Module, hence a new presenter.
   */
  @Override public Object createComponent(RootComponent parentComponent) {
    return DaggerLikesScreenComponent.builder()
        .rootActivityComponent(parentComponent)
        .module(new Module())
        .build();
  }
}
