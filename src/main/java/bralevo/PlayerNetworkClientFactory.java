package bralevo;

import android.app.Application;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import player.factory.WalkmanFactory;

import gs.d_2;
import gs.f_2;

import okhttp3.x_2;

public final class PlayerNetworkClientFactory implements d_2<WalkmanFactory> {
    /**
     * Returns a WalkmanFactory built by the module from the Application and okHttpClient. It does
     * not return a network client itself.
     */
    public static WalkmanFactory provideNetworkClient(MediaPlayerFactoryModule mediaPlayerFactoryModule, Application application, x_2 okHttpClient) {
        return f_2.e(mediaPlayerFactoryModule.provideWalkmanFactory(application, okHttpClient));
    }
}
