/*
 * Supplies a ConfigurationManager by calling the module's provider method. The factory holds only
 * the module, so every get() delegates with no other inputs.
 */
package bralevo;

import com.evtetec.torsarex.media.injection.MediaPlayerFactoryModule;
import configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationManagerFactory implements Factory<ConfigurationManager> {
    private final MediaPlayerFactoryModule module;

    public ConfigurationManagerFactory(MediaPlayerFactoryModule module) {
        this.module = module;
    }

    @Override
    public ConfigurationManager get() {
        return provideConfigurationManager(module);
    }
    /**
     * This supplies the module's ConfigurationManager and takes no other input.
     */
    public static ConfigurationManager provideConfigurationManager(MediaPlayerFactoryModule mediaPlayerFactoryModule) {
        // checkNotNullFromProvides throws a NullPointerException when the module yields null, so
        // callers of get() receive either a manager or an exception.
        return Preconditions.checkNotNullFromProvides(mediaPlayerFactoryModule.provideConfigurationManager());
    }
}
