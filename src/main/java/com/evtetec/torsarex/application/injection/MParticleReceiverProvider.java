package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.telx.mparticle.MParticleConfiguration;
import com.evtetec.telx.mparticle.MParticleFacade;
import com.evtetec.telx.mparticle.MParticleReceiver;

import java.util.Set;

/**
 * A factory class that creates the MParticle Receiver using the passed-in dependencies
 */
public final class MParticleReceiverProvider implements gs.d_2<MParticleReceiver> {
  /**
   * Holds six providers and resolves none of them until get(), so constructing this factory
   * creates no receiver.
   */
  private final ReceiversModule module;

  private final ws.b_2<Application> applicationProvider;

  private final ws.b_2<ServiceSubcomponent> serviceProvider;

  private final ws.b_2<MParticleConfiguration> configurationProvider;

  /**
   * A set of functions, each taking the MParticleFacade. The whole set is passed to the module in
   * one piece.
   */
  private final ws.b_2<Set<gt.l_2<MParticleFacade, hs.a_2>>> functionsProvider;

  private final ws.b_2<gt.l_2<Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<hs.a_2> completableProvider;

  public MParticleReceiverProvider(ReceiversModule module,
      ws.b_2<Application> applicationProvider,
      ws.b_2<ServiceSubcomponent> serviceProvider,
      ws.b_2<MParticleConfiguration> configurationProvider,
      ws.b_2<Set<gt.l_2<MParticleFacade, hs.a_2>>> functionsProvider,
      ws.b_2<gt.l_2<Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<hs.a_2> completableProvider) {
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
    // Arguments are evaluated left to right: application, service, configuration, functions, error
    // handler, then completable. Reordering them changes which provider is read first, along with
    // any side effects of reading it.
    return proxyProvideMParticle(module, applicationProvider.get(), serviceProvider.get(), configurationProvider.get(), functionsProvider.get(), errorHandlerProvider.get(), completableProvider.get());
  }

  public static MParticleReceiverProvider create(ReceiversModule module,
      ws.b_2<Application> applicationProvider,
      ws.b_2<ServiceSubcomponent> serviceProvider,
      ws.b_2<MParticleConfiguration> configurationProvider,
      ws.b_2<Set<gt.l_2<MParticleFacade, hs.a_2>>> functionsProvider,
      ws.b_2<gt.l_2<Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<hs.a_2> completableProvider) {
    return new MParticleReceiverProvider(module, applicationProvider, serviceProvider, configurationProvider, functionsProvider, errorHandlerProvider, completableProvider);
  }

  /**
   * Parameter order must match provideMParticleReceiver. The completable is of the same hs.a_2
   * type that HookFactory produces.
   */
  public static MParticleReceiver proxyProvideMParticle(ReceiversModule instance,
      Application application, ServiceSubcomponent service,
      MParticleConfiguration configuration,
      Set<gt.l_2<MParticleFacade, hs.a_2>> functions,
      gt.l_2<Throwable, xs.m_2> errorHandler, hs.a_2 completable) {
    return gs.f_2.e(instance.provideMParticleReceiver(application, service, configuration, functions, errorHandler, completable));
  }
}
