/*
 * Dagger factory for Telx. get() resolves the Single<Boolean> and hands it unchanged to the
 * module, so this class neither subscribes to the Single nor reads its value.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.Telx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Single;
import javax.inject.Provider;

/**
 * Builds Telx from TelxModule.provideTelx, which takes the Single<Boolean> enabled value.
 */
public final class TelxFactory implements Factory<Telx> {
  private final TelxModule module;

  /**
   * Holds a provider of the Single rather than its value; the Boolean is only available once
   * something subscribes.
   */
  private final Provider<Single<Boolean>> enabledProvider;

  public TelxFactory(TelxModule module, Provider<Single<Boolean>> enabledProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public Telx get() {
    return provideTelx(module, enabledProvider.get());
  }

  public static TelxFactory create(TelxModule module,
      Provider<Single<Boolean>> enabledProvider) {
    return new TelxFactory(module, enabledProvider);
  }

  public static Telx provideTelx(TelxModule instance, Single<Boolean> enabled) {
    // A null from provideTelx throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTelx(enabled));
  }
}
