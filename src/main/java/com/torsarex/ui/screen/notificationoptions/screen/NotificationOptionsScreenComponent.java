package com.torsarex.ui.screen.notificationoptions.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.notificationoptions.NotificationOptions;

/**
 * Adds view injection to the app and activity singleton accessors.
 */
public interface NotificationOptionsScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
    void inject(NotificationOptions notificationOptionsView);
}
