/*
 * This static-only class passes the configuration subcomponent to
 * CommerceModule.providePaywallUrlProvider and returns the resulting Function0<Single<String>>. It
 * throws a NullPointerException when the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

import io.reactivex.Single;

public abstract class CommerceTokenFactory2 implements Factory<Function0<Single<String>>> {
  public static Function0<Single<String>> provideCommerceToken(
      CommerceModule instance, ConfigurationSubcomponent configurationService) {
    return Preconditions.checkNotNullFromProvides(instance.providePaywallUrlProvider(configurationService));
  }
}
