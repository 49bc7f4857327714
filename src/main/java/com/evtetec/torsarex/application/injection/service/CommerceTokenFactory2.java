package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.functions.a_2;

import hs.w_2;

public final class CommerceTokenFactory2 implements Factory<a_2<w_2<String>>> {
  /**
   * Builds the paywall URL provider from the configuration subcomponent. The module decides what
   * it yields.
   */
  public static a_2<w_2<String>> provideCommerceToken(
      CommerceModule instance, ConfigurationSubcomponent configurationService) {
    return Preconditions.e(instance.providePaywallUrlProvider(configurationService));
  }
}
