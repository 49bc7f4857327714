package bralevo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Takes the HTTP client from the CoreComponent. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static OkHttpClient provideHttpClient(CoreComponent coreComponent) {
        return Preconditions.checkNotNullFromProvides(coreComponent.provideHttpClient());
    }
}
