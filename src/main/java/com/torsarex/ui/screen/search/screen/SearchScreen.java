/*
 * Describes the search screen as a path bound to the search layout. It creates the screen's
 * dependency component from a root component, supplying a fresh Module on each call.
 */
package com.torsarex.ui.screen.search.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.SearchRepository;
import com.torsarex.ui.screen.search.SearchPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

@Layout(R.layout.screen_search)
@CacheViewState
public class SearchScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  /**
   * Looks up the component registered under the "_dagger_service" name. The cast throws
   * ClassCastException if that service is some other type.
   */
  public static SearchScreenComponent getComponent(Context context) {
    return (SearchScreenComponent) context.getSystemService("_dagger_service");
  }

  /**
   * A non-static inner class, so each instance needs an enclosing SearchScreen, which
   * createComponent supplies.
   */
  @dagger.Module
  public class Module {

    @Provides
    public SearchPresenter providesPresenter(ModelViewFactory viewFactory, SearchRepository repository,
        NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics,
        FeedResponseMapper mapper) {
      return new SearchPresenter(viewFactory, repository, navigationPresenter, analytics, mapper);
    }
  }

  @Override public Object createComponent(RootComponent rootComponent) {
    return DaggerSearchScreenComponent.builder()
        .rootComponent(rootComponent)
        .module(new Module())
        .build();
  }
}
