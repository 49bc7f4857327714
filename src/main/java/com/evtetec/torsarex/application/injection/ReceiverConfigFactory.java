/*
 * Supplies MParticleConfiguration from ReceiversModule.provideMParticleConfiguration, with no
 * other input. Each get() asks the module again.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.mparticle.MParticleConfiguration;

/**
 * A factory class that creates the TelX Receiver configuration
 */
public final class ReceiverConfigFactory implements dagger.internal.Factory<MParticleConfiguration> {
  private final ReceiversModule module;

  public ReceiverConfigFactory(ReceiversModule module) {
    this.module = module;
  }

  @Override
  public MParticleConfiguration get() {
    return proxyProvideReceiverConfig(module);
  }

  public static ReceiverConfigFactory create(ReceiversModule module) {
    return new ReceiverConfigFactory(module);
  }

  /**
   * Its result feeds MParticleReceiverProvider's configurationProvider. If the module returns
   * null, this throws before the value can reach that provider.
   */
  public static MParticleConfiguration proxyProvideReceiverConfig(ReceiversModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMParticleConfiguration());
  }
}
