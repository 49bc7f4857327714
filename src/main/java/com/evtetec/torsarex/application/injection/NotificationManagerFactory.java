/*
 * Supplies a NotificationManagerCompat from ApplicationModule's provideNotificationManager, using
 * the Application taken from a Provider. get() resolves the Application and delegates to the
 * static method.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationManagerFactory implements dagger.internal.Factory<NotificationManagerCompat> {
    private final ApplicationModule module;
    private final javax.inject.Provider<Application> provider;

    public NotificationManagerFactory(
            ApplicationModule module,
            javax.inject.Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationManagerFactory create(
            ApplicationModule module,
            javax.inject.Provider<Application> provider) {
        return new NotificationManagerFactory(module, provider);
    }

    /**
     * The Application is passed as the context argument. If the module returns null,
     * checkNotNullFromProvides throws.
     */
    public static NotificationManagerCompat proxyProvideNotificationManager(
            ApplicationModule instance,
            Application context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
    }

    @Override
    public NotificationManagerCompat get() {
        return proxyProvideNotificationManager(module, provider.get());
    }
}
