package bralevo;

import android.app.Application;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import player.factory.WalkmanFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PlayerNetworkClientFactory implements Factory<WalkmanFactory> {
    /**
     * Returns a WalkmanFactory built by the module from the Application and okHttpClient. It does
     * not return a network client itself.
     */
    public static WalkmanFactory provideNetworkClient(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideWalkmanFactory(application, okHttpClient));
    }
}
