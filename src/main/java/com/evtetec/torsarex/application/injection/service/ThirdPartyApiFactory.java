/*
 * Builds a GarrazoRepository from a ConfigurationSubcomponent through the module's
 * provideGarrazoRepository. It is reached only through this static method, and a null result
 * throws NullPointerException.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import garrazo.GarrazoRepository;

public abstract class ThirdPartyApiFactory implements Factory<GarrazoRepository> {
  public static GarrazoRepository provideThirdPartyApi(
      GarrazoModule module, ConfigurationSubcomponent configuration) {
    return Preconditions.checkNotNull(
        module.provideGarrazoRepository(configuration));
  }
}
