/*
 * Assembles an MParticleReceiver from six inputs: the Application, a ServiceSubcomponent, an
 * MParticleConfiguration, a set of functions that each map an MParticleFacade to a Completable, an
 * error handler for Throwables, and a single Completable. Each get() draws every input from its
 * provider, passes them all to ReceiversModule.provideMParticleReceiver and null-checks the
 * result. The configuration input matches ReceiverConfigFactory's output, and
 * MParticleReceiverFactory consumes the receiver this class returns.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.telx.mparticle.MParticleConfiguration;
import com.evtetec.telx.mparticle.MParticleFacade;
import com.evtetec.telx.mparticle.MParticleReceiver;

import java.util.Set;

/**
 * A factory class that creates the MParticle Receiver using the passed-in dependencies
 */
public final class MParticleReceiverProvider implements dagger.internal.Factory<MParticleReceiver> {
  private final ReceiversModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ServiceSubcomponent> serviceProvider;

  private final javax.inject.Provider<MParticleConfiguration> configurationProvider;

  /**
   * Because this is a Set, functions that are equal to one another count only once. An empty set
   * is passed on unchanged, since nothing here checks its size.
   */
  private final javax.inject.Provider<Set<kotlin.jvm.functions.Function1<MParticleFacade, io.reactivex.Completable>>> functionsProvider;

  /**
   * The error handler maps a Throwable to Unit. This class only passes it to the module and never
   * calls it itself.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * This single Completable is separate from the per-facade Completables that the functions in
   * functionsProvider produce.
   */
  private final javax.inject.Provider<io.reactivex.Completable> completableProvider;

  public MParticleReceiverProvider(ReceiversModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<MParticleConfiguration> configurationProvider,
      javax.inject.Provider<Set<kotlin.jvm.functions.Function1<MParticleFacade, io.reactivex.Completable>>> functionsProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<io.reactivex.Completable> completableProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.configurationProvider = configurationProvider;
    this.functionsProvider = functionsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.completableProvider = completableProvider;
  }

  @Override
  public MParticleReceiver get() {
    // The providers are read from left to right, each exactly once per get(). If one read throws,
    // the reads after it never happen and no receiver is built.
    return proxyProvideMParticle(module, applicationProvider.get(), serviceProvider.get(), configurationProvider.get(), functionsProvider.get(), errorHandlerProvider.get(), completableProvider.get());
  }

  public static MParticleReceiverProvider create(ReceiversModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<MParticleConfiguration> configurationProvider,
      javax.inject.Provider<Set<kotlin.jvm.functions.Function1<MParticleFacade, io.reactivex.Completable>>> functionsProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<io.reactivex.Completable> completableProvider) {
    // Takes the same seven arguments, in the same order, as the constructor.
    return new MParticleReceiverProvider(module, applicationProvider, serviceProvider, configurationProvider, functionsProvider, errorHandlerProvider, completableProvider);
  }

  /**
   * Parameter order must match provideMParticleReceiver. The completable is of the same io.reactivex.Completable
   * type that HookFactory produces.
   */
  public static MParticleReceiver proxyProvideMParticle(ReceiversModule instance,
      Application application, ServiceSubcomponent service,
      MParticleConfiguration configuration,
      Set<kotlin.jvm.functions.Function1<MParticleFacade, io.reactivex.Completable>> functions,
      kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> errorHandler, io.reactivex.Completable completable) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMParticleReceiver(application, service, configuration, functions, errorHandler, completable));
  }
}
