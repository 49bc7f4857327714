package bralevo;

import gs.d_2;
import gs.f_2;

import okhttp3.x_2;

public final class HttpClientFactory implements d_2<x_2> {
    /**
     * Takes the HTTP client from the CoreComponent. The result passes through f_2.e.
     */
    public static x_2 provideHttpClient(CoreComponent coreComponent) {
        return f_2.e(coreComponent.provideHttpClient());
    }
}
