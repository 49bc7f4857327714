/*
 * Exposes an MParticleReceiver as the more general TelxReceiver type by calling
 * ReceiversModule.asTelxReceiver. MParticleReceiverProvider produces the MParticleReceiver type
 * that this factory consumes.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.mparticle.MParticleReceiver;

/**
 * A factory class that provides the TelX Receiver from a passed-in, already-provided MParticle Receiver
 */
public final class MParticleReceiverFactory implements dagger.internal.Factory<TelxReceiver> {
  private final ReceiversModule module;

  private final javax.inject.Provider<MParticleReceiver> receiverProvider;

  public MParticleReceiverFactory(ReceiversModule module,
      javax.inject.Provider<MParticleReceiver> receiverProvider) {
    this.module = module;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public TelxReceiver get() {
    // A receiver is drawn on every call. Unless that provider is scoped, each get() can wrap a
    // different MParticleReceiver.
    return proxyProvideReceiver(module, receiverProvider.get());
  }

  public static MParticleReceiverFactory create(ReceiversModule module,
      javax.inject.Provider<MParticleReceiver> receiverProvider) {
    return new MParticleReceiverFactory(module, receiverProvider);
  }

  /**
   * A null result from asTelxReceiver makes checkNotNullFromProvides throw.
   */
  public static TelxReceiver proxyProvideReceiver(ReceiversModule instance,
      MParticleReceiver receiver) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.asTelxReceiver(receiver));
  }
}
