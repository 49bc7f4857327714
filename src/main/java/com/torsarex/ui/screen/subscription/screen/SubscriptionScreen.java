/*
 * A navigation screen that carries a product, an entitlement flag and an intercepted screen.
 * createComponent builds a subscription component from the RootComponent and an inner Module,
 * which reads those three fields to construct SubscriptionPresenter. getComponent fetches that
 * component back out of a Context under the "_dagger_service" name.
 */
package com.torsarex.ui.screen.subscription.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.feed.ProductModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.ui.screen.subscription.SubscriptionPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RemoteConfig;

@Layout(R.layout.screen_subscription)
public class SubscriptionScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
  private ProductModel product;
  private boolean isEntitledToItem;
  /**
   * Stored only to be passed to the presenter.
   */
  private TorsaRexPath interceptedScreen;

  public SubscriptionScreen(ProductModel product, boolean isEntitledToItem,
      TorsaRexPath interceptedScreen) {
    this.product = product;
    this.isEntitledToItem = isEntitledToItem;
    this.interceptedScreen = interceptedScreen;
  }

  /**
   * The cast throws ClassCastException if the service found under that name is not a
   * SubscriptionScreenComponent.
   */
  public static SubscriptionScreenComponent getComponent(Context context) {
    return (SubscriptionScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent component) {
    return DaggerSubscriptionScreenComponent.builder()
        .rootComponent(component)
        .module(new Module()) // The module reads this screen's fields, so it needs an instance.
        .build();
  }

  // Inner (non-static) so the presenter gets the arguments passed via the Screen constructor.
  public class Module {

    /**
     * Builds a new presenter on every call; reuse comes from the DoubleCheck wrapper in the
     * component.
     */
    public SubscriptionPresenter providesPresenter(SubscriptionHelper subscriptionHelper,
      NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics,
      NetworkManager networkManager, AppPreferences appPreferences, RemoteConfig remoteConfig) {
      return new SubscriptionPresenter(product, isEntitledToItem, interceptedScreen, subscriptionHelper, navigationPresenter, analytics, networkManager, appPreferences, remoteConfig);
    }
  }
}
