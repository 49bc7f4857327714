package layoutapi

import app.layout.api.LayoutService
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import io.reactivex.Single

/**
 * Fetches the layout at the url with no features or layout name asked for.
 */
fun LayoutService.fetchLayout(url: String): Single<EntityLayoutResponse> = layout(url)
