/*
 * Dagger factory that produces a GarrazoResultFactory from a RecirculationRepository, a
 * SendingCourier and two String ids through GarrazoViewModelModule.createResultFactory. Each get()
 * resolves all four providers and calls the module again.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.garrazo.viewmodel.GarrazoResultFactory;
import repository.RecirculationRepository;

public final class GarrazoResultFactoryFactory implements dagger.internal.Factory<GarrazoResultFactory> {
    /**
     * Supplies the String passed last, as accountId.
     */
    private final javax.inject.Provider<String> accountIdProvider;
    private final javax.inject.Provider<RecirculationRepository> repositoryProvider;
    private final javax.inject.Provider<SendingCourier> courierProvider;
    private final GarrazoViewModelModule module;
    /**
     * Supplies the String passed third, as sessionId. Both ids have type String, so swapping the
     * two providers in a call to create still compiles and silently exchanges the values.
     */
    private final javax.inject.Provider<String> sessionIdProvider;

    /**
     * The parameter order is repository, courier, sessionId, accountId. Callers of create must
     * pass the two ids in that order.
     */
    public GarrazoResultFactoryFactory(GarrazoViewModelModule module, javax.inject.Provider<RecirculationRepository> repositoryProvider, javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<String> sessionIdProvider, javax.inject.Provider<String> accountIdProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.courierProvider = courierProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.accountIdProvider = accountIdProvider;
    }

    public static GarrazoResultFactoryFactory create(GarrazoViewModelModule module, javax.inject.Provider<RecirculationRepository> repositoryProvider, javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<String> sessionIdProvider, javax.inject.Provider<String> accountIdProvider) {
        return new GarrazoResultFactoryFactory(module, repositoryProvider, courierProvider, sessionIdProvider, accountIdProvider);
    }

    public static GarrazoResultFactory provideGarrazoResult(GarrazoViewModelModule instance, RecirculationRepository repository, SendingCourier courier, String sessionId, String accountId) {
        // A null GarrazoResultFactory from the module throws NullPointerException. The four inputs
        // are passed through without checks.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createResultFactory(repository, courier, sessionId, accountId));
    }

    @Override
    public GarrazoResultFactory get() {
        // Providers are resolved in provideGarrazoResult's argument order, not field order.
        return provideGarrazoResult(this.module, this.repositoryProvider.get(), this.courierProvider.get(), this.sessionIdProvider.get(), this.accountIdProvider.get());
    }
}
