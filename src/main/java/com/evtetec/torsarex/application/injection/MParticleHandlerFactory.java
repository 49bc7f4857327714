/*
 * Dagger factory producing a function from MParticleFacade to Completable, which the
 * ReceiversModule builds around an Observable of ApplicationTelxContext values. The Observable's
 * type matches what LegacyEventsFactory supplies. Callers can use the static
 * provideMParticleHandler to pass their own Observable without a provider.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.telx.mparticle.MParticleFacade;
import app.zalmelio.ApplicationTelxContext;

import kotlin.jvm.functions.Function1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Completable;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Supplies the function from MParticleFacade built by
 * provideSetInitialMParticleUserAttributesRunnableFactory, fed with the
 * Observable<ApplicationTelxContext>.
 */
public final class MParticleHandlerFactory implements Factory<Function1<MParticleFacade, Completable>> {
  private final ReceiversModule module;

  /**
   * Kept as a provider rather than an Observable, so building the factory does not require the
   * stream to exist yet.
   */
  private final Provider<Observable<ApplicationTelxContext>> applicationTelxContextProvider;

  public MParticleHandlerFactory(ReceiversModule module,
      Provider<Observable<ApplicationTelxContext>> applicationTelxContextProvider) {
    this.module = module;
    this.applicationTelxContextProvider = applicationTelxContextProvider;
  }

  @Override
  public Function1<MParticleFacade, Completable> get() {
    // The Observable<ApplicationTelxContext> is fetched per call and handed over as is.
    return provideMParticleHandler(module, applicationTelxContextProvider.get());
  }

  public static MParticleHandlerFactory create(ReceiversModule module,
      Provider<Observable<ApplicationTelxContext>> applicationTelxContextProvider) {
    return new MParticleHandlerFactory(module, applicationTelxContextProvider);
  }

  public static Function1<MParticleFacade, Completable> provideMParticleHandler(
      ReceiversModule instance, Observable<ApplicationTelxContext> context) {
    // A null is rejected with NullPointerException; the returned function is not invoked here.
    return Preconditions.checkNotNullFromProvides(instance.provideSetInitialMParticleUserAttributesRunnableFactory(context));
  }
}
