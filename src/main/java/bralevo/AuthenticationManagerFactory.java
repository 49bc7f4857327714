/*
 * Supplies an AuthenticationManager by delegating to MediaPlayerFactoryModule. It has no provider
 * dependencies, so get() just forwards the module it was given at construction.
 */
package bralevo;

import com.evtetec.media.authentication.AuthenticationManager;
import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
    private final MediaPlayerFactoryModule module;

    public AuthenticationManagerFactory(MediaPlayerFactoryModule module) {
        this.module = module;
    }

    @Override
    public AuthenticationManager get() {
        return provideAuthenticationManager(module);
    }

    /**
     * Needs no input beyond the module itself. The module's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static AuthenticationManager provideAuthenticationManager(MediaPlayerFactoryModule mediaPlayerFactoryModule) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning it to callers.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideAuthenticationManager());
    }
}
