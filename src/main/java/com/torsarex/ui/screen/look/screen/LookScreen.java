/*
 * Describes the Look screen as a path with a layout and cached view state, and builds its
 * component from the RootComponent passed to createComponent. The inner module creates the
 * LookPresenter from seven dependencies, and getComponent fetches a built component from a
 * Context.
 */
package com.torsarex.ui.screen.look.screen;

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
import com.torsarex.ui.screen.look.LookPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_look)
@CacheViewState(category = true)
public class LookScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  /**
   * Casts whatever the Context returns under that name; an object of another type causes a
   * ClassCastException, and a null result is returned as null.
   */
  public static LookScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (LookScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * Not static, so each Module holds a reference to the LookScreen that created it.
   */
  @dagger.Module
  public class Module {

    /**
     * Called at most once per component, because the component caches its result.
     */
    @dagger.Provides
    public LookPresenter providesPresenter(ModelViewFactory viewFactory,
        FeedRepository repository,
        UserRepository userRepository,
        NavigationPresenter navigationPresenter,
        AppPreferences preferences,
        TorsaRexAnalytics analytics,
        FeedResponseMapper feedResponseMapper) {
      return new LookPresenter(viewFactory, repository, userRepository, navigationPresenter,
          preferences, analytics, feedResponseMapper);
    }
  }

  /**
   * A new component, and so a new presenter cache, is built on each call.
   */
  @Override public Object createComponent(RootComponent component) {
    return DaggerLookScreenComponent.builder()
        .rootComponent(component)
        .module(new Module())
        .build();
  }
}
