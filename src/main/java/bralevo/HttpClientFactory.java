/*
 * Exposes CoreComponent's OkHttpClient for injection and reads the component again on each get().
 * PlayerNetworkClientFactory takes this type as its second input.
 */
package bralevo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final CoreComponent coreComponent;

    public HttpClientFactory(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(coreComponent);
    }

    /**
     * Takes the HTTP client from the CoreComponent. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient provideHttpClient(CoreComponent coreComponent) {
        // checkNotNullFromProvides throws a NullPointerException if the component returns null.
        return Preconditions.checkNotNullFromProvides(coreComponent.provideHttpClient());
    }
}
