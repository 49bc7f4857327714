package com.evtetec.torsarex.application.injection;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

/**
 * Provides NotificationManagerCompat, created by the module from the Application context.
 */
public final class NotificationManagerFactory implements gs.d_2<NotificationManagerCompat> {
    private final ApplicationModule module;
    private final ws.b_2<Application> provider;

    public NotificationManagerFactory(
            ApplicationModule module,
            ws.b_2<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationManagerFactory create(
            ApplicationModule module,
            ws.b_2<Application> provider) {
        return new NotificationManagerFactory(module, provider);
    }

    /**
     * Static path for callers that already hold the Application.
     */
    public static NotificationManagerCompat proxyProvideNotificationManager(
            ApplicationModule instance,
            Application context) {
        return gs.f_2.e(instance.provideNotificationManager(context));
    }

    @Override
    public NotificationManagerCompat get() {
        // The Application is resolved and the module called again on every get().
        return proxyProvideNotificationManager(module, provider.get());
    }
}
