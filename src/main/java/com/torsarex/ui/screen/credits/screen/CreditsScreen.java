/*
 * Declares the credits screen and builds its dependency graph. createComponent joins the parent
 * RootComponent with a new Module, getComponent reads the built component back from a Context, and
 * the Module wraps the analytics object in a presenter.
 */
package com.torsarex.ui.screen.credits.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.credits.CreditsPresenter;

@Layout(R.layout.screen_credits)
public class CreditsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerCreditsScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static CreditsScreenComponent getComponent(Context context) {
        // The cast throws ClassCastException if that service is a different component, and a null
        // result stays null.
        return (CreditsScreenComponent) context.getSystemService("_dagger_service");
    }

    /**
     * This is an inner class, not a static one, so each Module holds a reference to the
     * CreditsScreen that created it.
     */
    public class Module {

        public CreditsPresenter providesPresenter(TorsaRexAnalytics analytics) {
            return new CreditsPresenter(analytics);
        }
    }
}
