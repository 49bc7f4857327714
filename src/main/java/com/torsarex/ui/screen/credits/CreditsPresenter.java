/*
 * Presents the credits view with the screen_credits layout. It restores and saves instance state
 * through Icepick and reports a credits screen view to analytics on each load.
 */
package com.torsarex.ui.screen.credits;

import android.os.Bundle;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;

import icepick.Icepick;

import mortar.ViewPresenter;

@Layout(R.layout.screen_credits)
public class CreditsPresenter extends ViewPresenter<Credits> {

    private TorsaRexAnalytics analytics;

    public CreditsPresenter(TorsaRexAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        // This runs on every load, including after the view is recreated, so each load counts as a
        // screen view, and no extra data is sent.
        analytics.trackScreen(AnalyticsScreen.CREDITS, null);
    }

    @Override
    protected void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }
}
