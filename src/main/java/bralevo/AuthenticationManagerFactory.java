package bralevo;

import com.evtetec.media.authentication.AuthenticationManager;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import gs.d_2;
import gs.f_2;

public final class AuthenticationManagerFactory implements d_2<AuthenticationManager> {
    /**
     * Needs no input beyond the module itself. The module's result passes through f_2.e.
     */
    public static AuthenticationManager provideAuthenticationManager(MediaPlayerFactoryModule mediaPlayerFactoryModule) {
        return f_2.e(mediaPlayerFactoryModule.provideAuthenticationManager());
    }
}
