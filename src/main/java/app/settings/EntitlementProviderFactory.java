/*
 * Supplies the entitlement repository from SettingsDependencies, typed as an EntitlementSet of
 * DtciEntitlement, as a Dagger Factory. The static create and provide methods can be called
 * without holding an instance.
 */
package app.settings;

import com.evtetec.entitlement.dtci.DtciEntitlement;
import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitlementProviderFactory implements Factory<EntitlementSet<DtciEntitlement>> {
    private final SettingsDependencies dependencies;

    public EntitlementProviderFactory(SettingsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static EntitlementProviderFactory create(SettingsDependencies dependencies) {
        return new EntitlementProviderFactory(dependencies);
    }

    public static EntitlementSet<DtciEntitlement> provideEntitlement(
            SettingsDependencies dependencies) {
        // checkNotNull makes a missing repository fail at provision time with a
        // NullPointerException.
        return Preconditions.checkNotNull(dependencies.getEntitlementRepository());
    }

    @Override
    public EntitlementSet<DtciEntitlement> get() {
        return provideEntitlement(dependencies);
    }
}
