/*
 * Implements each CuentoService call by asking the configuration repository for one endpoint. Each
 * method maps to a fixed CuentoEndpointIdentifier, converts the result with asPath, and exposes it
 * as a Single of a string. Nothing is stored here, so each call goes back to the repository.
 */
package app.endpoint

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository
import com.evtetec.dtci.cuento.configuration.endpoint.CuentoEndpointIdentifier
import com.evtetec.dtci.cuento.configuration.endpoint.rx.asPath
import io.reactivex.Single

class CuentoEndpoints(
    private val repository: ConfigurationRepository
) : CuentoService {
    /**
     * Every method follows this same chain. Adding an endpoint means a new identifier plus a
     * method on one of the interfaces that CuentoService extends.
     */
    override fun fetchCardFeed(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.FETCH_CARD_FEED).asPath().toSingle()

    override fun fetchWizard(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.FETCH_WIZARD).asPath().toSingle()

    override fun registerAuthSession(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.REGISTER_AUTH_SESSION).asPath().toSingle()

    override fun fetchProducts(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.FETCH_PRODUCTS).asPath().toSingle()

    override fun createAuthSession(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.CREATE_AUTH_SESSION).asPath().toSingle()

    override fun createImageToken(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.CREATE_IMAGE_TOKEN).asPath().toSingle()

    override fun fetchMigratePreferences(): Single<String> =
        repository.getEndpoint(CuentoEndpointIdentifier.MIGRATE_PREFERENCES).asPath().toSingle()
}
