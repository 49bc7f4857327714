/*
 * Describes a show-all screen as a navigable path that carries its feed state: id, next, params,
 * title, result count, an initial list of content models and a screen-tracking event. When asked
 * for a component, it builds a DaggerShowAllScreenComponent from the RootComponent and a fresh
 * inner Module. That Module folds those stored values into each ShowAllPresenter it provides.
 * Views reach the component through getComponent, which looks it up on a Context under the
 * "_dagger_service" name.
 */
package com.torsarex.ui.screen.showall.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.showall.ShowAllPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

import java.util.List;
import java.util.Map;

@Layout(R.layout.screen_show_all)
@CacheViewState(category = true)
public class ShowAllScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  /**
   * Casts whatever the context returns for that service name; a Context offering some other object
   * there makes this throw a ClassCastException.
   */
  public static ShowAllScreenComponent getComponent(Context context) {
    return (ShowAllScreenComponent) context.getSystemService("_dagger_service");
  }

  private String id;
  private String next;
  private Map<String, String> params;
  private String title;
  private int resultsCount;
  private List<CommonContentModel> commonList;
  private DelayedScreenTrackable screenEvent;

  public ShowAllScreen(String id, String next, Map<String, String> params, String title, int resultsCount, List<CommonContentModel> commonList, DelayedScreenTrackable screenEvent) {
    this.id = id;
    this.next = next;
    this.params = params;
    this.title = title;
    this.resultsCount = resultsCount;
    this.commonList = commonList;
    this.screenEvent = screenEvent;
  }

  /**
   * Each call builds a new component with a new Module, so presenters cached by earlier components
   * are not shared.
   */
  @Override
  public Object createComponent(RootComponent component) {
    return DaggerShowAllScreenComponent.builder()
      .rootComponent(component)
      .module(new Module())
      .build();
  }

  /**
   * An inner class rather than a static one, so each Module instance reads the fields of the
   * ShowAllScreen that created it.
   */
  @dagger.Module
  public class Module {

    @Provides
    public ShowAllPresenter providesPresenter(NavigationPresenter navigationPresenter, FeedRepository feedRepository, TorsaRexAnalytics analytics,FeedResponseMapper feedResponseMapper) {
      return new ShowAllPresenter(navigationPresenter, feedRepository, analytics, feedResponseMapper, id, next, params, title, resultsCount, commonList, screenEvent);
    }

  }

}
