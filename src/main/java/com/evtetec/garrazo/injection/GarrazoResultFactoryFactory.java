package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.garrazo.viewmodel.GarrazoResultFactory;
import repository.RecirculationRepository;

/**
 * Holds providers, not values. Each get() resolves all four again and calls the module again, so
 * nothing is cached here.
 */
public final class GarrazoResultFactoryFactory implements gs.d_2<GarrazoResultFactory> {
    private final ws.b_2<String> accountIdProvider;
    private final ws.b_2<RecirculationRepository> repositoryProvider;
    private final ws.b_2<SendingCourier> courierProvider;
    private final GarrazoViewModelModule module;
    private final ws.b_2<String> sessionIdProvider;

    /**
     * sessionIdProvider and accountIdProvider are both String providers, so swapping them here or
     * in create still compiles and silently crosses the two IDs.
     */
    public GarrazoResultFactoryFactory(GarrazoViewModelModule module, ws.b_2<RecirculationRepository> repositoryProvider, ws.b_2<SendingCourier> courierProvider, ws.b_2<String> sessionIdProvider, ws.b_2<String> accountIdProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.courierProvider = courierProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.accountIdProvider = accountIdProvider;
    }

    public static GarrazoResultFactoryFactory create(GarrazoViewModelModule module, ws.b_2<RecirculationRepository> repositoryProvider, ws.b_2<SendingCourier> courierProvider, ws.b_2<String> sessionIdProvider, ws.b_2<String> accountIdProvider) {
        return new GarrazoResultFactoryFactory(module, repositoryProvider, courierProvider, sessionIdProvider, accountIdProvider);
    }

    public static GarrazoResultFactory provideGarrazoResult(GarrazoViewModelModule instance, RecirculationRepository repository, SendingCourier courier, String sessionId, String accountId) {
        return gs.f_2.e(instance.createResultFactory(repository, courier, sessionId, accountId));
    }

    @Override
    public GarrazoResultFactory get() {
        // Providers are resolved in provideGarrazoResult's argument order, not field order.
        return provideGarrazoResult(this.module, this.repositoryProvider.get(), this.courierProvider.get(), this.sessionIdProvider.get(), this.accountIdProvider.get());
    }
}
