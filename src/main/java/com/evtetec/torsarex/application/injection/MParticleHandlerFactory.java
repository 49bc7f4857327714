package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.mparticle.MParticleFacade;
import app.zalmelio.ApplicationTelxContext;

import app.functions.l_2;
import gs.d_2;
import gs.f_2;
import hs.a_2;
import hs.p_2;
import ws.b_2;

/**
 * Supplies the function from MParticleFacade built by
 * provideSetInitialMParticleUserAttributesRunnableFactory, fed with the
 * p_2<ApplicationTelxContext>.
 */
public final class MParticleHandlerFactory implements d_2<l_2<MParticleFacade, a_2>> {
  private final ReceiversModule module;

  private final b_2<p_2<ApplicationTelxContext>> applicationTelxContextProvider;

  public MParticleHandlerFactory(ReceiversModule module,
      b_2<p_2<ApplicationTelxContext>> applicationTelxContextProvider) {
    this.module = module;
    this.applicationTelxContextProvider = applicationTelxContextProvider;
  }

  @Override
  public l_2<MParticleFacade, a_2> get() {
    // The p_2<ApplicationTelxContext> is fetched per call and handed over as is.
    return provideMParticleHandler(module, applicationTelxContextProvider.get());
  }

  public static MParticleHandlerFactory create(ReceiversModule module,
      b_2<p_2<ApplicationTelxContext>> applicationTelxContextProvider) {
    return new MParticleHandlerFactory(module, applicationTelxContextProvider);
  }

  public static l_2<MParticleFacade, a_2> provideMParticleHandler(
      ReceiversModule instance, p_2<ApplicationTelxContext> context) {
    return f_2.e(instance.provideSetInitialMParticleUserAttributesRunnableFactory(context));
  }
}
