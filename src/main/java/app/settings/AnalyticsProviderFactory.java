/*
 * Supplies the RetentionPolicyProvider exposed by SettingsDependencies as a Dagger Factory. get,
 * create and the static provide method all resolve to the same getter call on the dependencies.
 */
package app.settings;

import app.retention.RetentionPolicyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProviderFactory implements Factory<RetentionPolicyProvider> {
    private final SettingsDependencies dependencies;

    public AnalyticsProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static AnalyticsProviderFactory create(SettingsDependencies dependencies) {
        return new AnalyticsProviderFactory(dependencies);
    }

    public static RetentionPolicyProvider provideAnalytics(SettingsDependencies dependencies) {
        // Dagger's checkNotNull throws NullPointerException when the getter returns null.
        return Preconditions.checkNotNull(dependencies.getStaleDataPurgeRepository());
    }

    @Override
    public RetentionPolicyProvider get() {
        return provideAnalytics(dependencies);
    }
}
