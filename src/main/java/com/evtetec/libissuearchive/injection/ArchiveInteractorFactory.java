/*
 * Exposes a static helper that builds the AdaptersByClass through SyteToStringAdapterModule from
 * the given StringResources, and throws a NullPointerException if the module returns null.
 */
package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import app.android.StringResources;

public abstract class ArchiveInteractorFactory implements dagger.internal.Factory<AdaptersByClass> {
  public static AdaptersByClass proxyProvideInteractor(
      SyteToStringAdapterModule instance, StringResources globalResources) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdapterDelegate(globalResources));
  }
}
