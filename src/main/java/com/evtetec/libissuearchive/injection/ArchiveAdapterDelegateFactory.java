package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;

/**
 * This supplies the AdaptersByClass from getDefaultAdapterDelegate, not a
 * repository. get() asks the component on each call.
 */
public final class ArchiveAdapterDelegateFactory implements dagger.internal.Factory<AdaptersByClass> {
  private final SyteToDependencies component;

  public ArchiveAdapterDelegateFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public AdaptersByClass get() {
    return proxyProvideAdapterDelegate(component);
  }

  public static ArchiveAdapterDelegateFactory create(SyteToDependencies component) {
    return new ArchiveAdapterDelegateFactory(component);
  }

  public static AdaptersByClass proxyProvideAdapterDelegate(SyteToDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getDefaultAdapterDelegate());
  }
}
