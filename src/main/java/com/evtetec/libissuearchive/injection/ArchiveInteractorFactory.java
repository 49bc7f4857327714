package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import app.android.StringResources;

public final class ArchiveInteractorFactory implements gs.d_2<AdaptersByClass> {
  /**
   * Despite its name, this returns the AdaptersByClass built from the global StringResources.
   */
  public static AdaptersByClass proxyProvideInteractor(
      SyteToStringAdapterModule instance, StringResources globalResources) {
    return gs.f_2.e(instance.provideAdapterDelegate(globalResources));
  }
}
