/*
 * Defines the magazine screen, which carries a MagazinePresenter.Type and can build its own
 * component. createComponent wires a RootComponent and a fresh inner Module into
 * DaggerMagazineScreenComponent. That Module's providesPresenter passes this screen's type into
 * each MagazinePresenter it creates, and getComponent retrieves an already-built component from a
 * Context.
 */
package com.torsarex.ui.screen.magazine.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.ui.screen.magazine.MagazinePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.RxHelper;

@Layout(R.layout.screen_magazine)
@CacheViewState
public class MagazineScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  /**
   * Read by Module.providesPresenter through its enclosing screen, so the value counts when the
   * presenter is built, not when the component is built.
   */
  private MagazinePresenter.Type type;

  public MagazineScreen(MagazinePresenter.Type type) {
    this.type = type;
  }

  public static MagazineScreenComponent getComponent(Context context) {
    // Looks the component up by service name and casts it. An object of another type throws
    // ClassCastException, and null is returned as null.
    return (MagazineScreenComponent) context.getSystemService("_dagger_service");
  }

  @Override
  public Object createComponent(RootComponent component) {
    // Each call gives a new component, and so a new cached presenter, all bound to this screen's
    // type.
    return DaggerMagazineScreenComponent.builder()
        .rootComponent(component)
        .module(new Module())
        .build();
  }

  public class Module {

    public MagazinePresenter providesPresenter(SubscriptionHelper subscriptionHelper,
        ModelViewFactory viewFactory, MagazineRepository magazineRepository,
        NavigationPresenter navigationPresenter, TorsaRexAnalytics analytics, RxHelper rxHelper,
        FeedResponseMapper feedResponseMapper, AppPreferences appPreferences,
        EntitlementsHelper entitlementsHelper) {
      return new MagazinePresenter(subscriptionHelper, viewFactory, magazineRepository,
          navigationPresenter, analytics, rxHelper, feedResponseMapper, appPreferences, type,
          entitlementsHelper);
    }
  }
}
