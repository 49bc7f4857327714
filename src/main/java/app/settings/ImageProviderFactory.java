/*
 * Supplies the PreferenceStore exposed as the dependencies' preference repository, wrapped as a
 * Dagger Factory whose get delegates to the static provide method.
 */
package app.settings;

import app.android.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageProviderFactory implements Factory<PreferenceStore> {
    private final SettingsDependencies dependencies;

    public ImageProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ImageProviderFactory create(SettingsDependencies dependencies) {
        return new ImageProviderFactory(dependencies);
    }

    public static PreferenceStore provideImage(SettingsDependencies dependencies) {
        // Throws NullPointerException if the dependencies return null, so this method never
        // returns a null store.
        return Preconditions.checkNotNull(dependencies.getPreferenceRepository());
    }

    @Override
    public PreferenceStore get() {
        return provideImage(dependencies);
    }
}
