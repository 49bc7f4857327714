package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.NotificationPermissions;

public final class ApplicationStorageFactory implements dagger.internal.Factory<NotificationPermissions> {
  // No module or application is held here; instances come only from the static method.
  @Override
  public NotificationPermissions get() {
    // Always throws, so this type cannot act as a working provider. Use provideStorage instead.
    throw new UnsupportedOperationException();
  }

  public static NotificationPermissions provideStorage(ApplicationHelperModule module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationPermissions(application));
  }
}
