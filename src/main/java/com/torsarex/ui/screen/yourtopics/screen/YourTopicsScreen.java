/*
 * Describes the your-topics screen. The Layout annotation ties it to a layout resource, and
 * createComponent builds the screen's component under the root component using the inner Module,
 * which constructs the presenter. Views read the component back from a Context through
 * getComponent.
 */
package com.torsarex.ui.screen.yourtopics.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.ApplicationRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.yourtopics.YourTopicsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_your_topics)
public class YourTopicsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
    public static YourTopicsScreenComponent getComponent(Context context) {
        // The cast throws ClassCastException if the context returns a different type under this
        // name. It yields null if no such service exists.
        return (YourTopicsScreenComponent) context.getSystemService("_dagger_service");
    }

    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerYourTopicsScreenComponent.builder()
                .rootComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public class Module {
        public YourTopicsPresenter providesPresenter(NavigationPresenter navigationPresenter, ApplicationRepository repository, AppPreferences appPreferences, TorsaRexAnalytics analytics, UserRepository userRepository) {
            return new YourTopicsPresenter(navigationPresenter, repository, appPreferences, analytics, userRepository);
        }
    }
}
