package app.prinotia.injection

import com.evtetec.prinotia.PrinoTiaComponents
import com.evtetec.prinotia.PrinoTiaDependencies

/**
 * Factory used to create the `PrinoTiaComponent`.
 */
class PrinoTiaComponentFactory {

    /**
     * Generates an instance of [PrinoTiaComponent].
     */
    fun createComponent(
        dependencies: PrinoTiaDependencies
    ): PrinoTiaComponent {
        // Dagger generates DaggerPrinoTiaComponent from PrinoTiaComponent; the
        // dependencies are wrapped before building.
        return DaggerPrinoTiaComponent.builder()
            .create(PrinoTiaComponents(dependencies))
    }
}
