/*
 * Path object for the read screen that builds its Dagger component from the app's RootComponent
 * and supplies the module that constructs ReadPresenter. createComponent is where a new component,
 * and with it a new cached presenter, comes from. getComponent looks up an existing component
 * through the context.
 */
package com.torsarex.ui.screen.read.screen;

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
import com.torsarex.ui.screen.read.ReadPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_read)
@CacheViewState(category = true)
public class ReadScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

  @Override
  public Object createComponent(RootComponent parentComponent) {
    // A new Module is made each time, and because Module is an inner class, new Module() is bound
    // to this ReadScreen. Both builder inputs are set, so build does not throw. A null
    // parentComponent is rejected earlier by rootComponent with a NullPointerException.
    return DaggerReadScreenComponent.builder()
        .rootComponent(parentComponent)
        .module(new Module())
        .build();
  }

  public static ReadScreenComponent getComponent(Context context) {
    //noinspection ResourceType
    return (ReadScreenComponent) context.getSystemService("_dagger_service");
  }

  public class Module {
    public ReadPresenter providesPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
                                    UserRepository userRepository, NavigationPresenter navPresenter,
                                    AppPreferences appPreferences, TorsaRexAnalytics analytics,
                                    FeedResponseMapper feedResponseMapper) {
      return new ReadPresenter(viewFactory, feedRepository, userRepository, navPresenter, appPreferences,
              analytics, feedResponseMapper);
    }
  }
}
