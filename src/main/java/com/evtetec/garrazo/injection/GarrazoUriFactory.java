/*
 * Dagger factory that exposes the Uri from GarrazoDependencies.getOfflineDownloadsUri.
 */
package com.evtetec.garrazo.injection;

import android.net.Uri;

public final class GarrazoUriFactory implements dagger.internal.Factory<Uri> {
   private final GarrazoDependencies component;

   public GarrazoUriFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoUriFactory create(GarrazoDependencies component) {
      return new GarrazoUriFactory(component);
   }

   public static Uri provideGarrazoUri(GarrazoDependencies instance) {
      // The dependencies are queried on every call, with no caching here. A null Uri throws
      // NullPointerException.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getOfflineDownloadsUri());
   }

   @Override
   public Uri get() {
      return provideGarrazoUri(this.component);
   }
}
