/*
 * Declares Single-returning fetches of an Entity: results by entity id with filters and an
 * optional sort, a paged form with page and count, and lookups by filter URL or by arbitrary URL.
 */
package app.search4

import app.entity.Entity
import com.evtetec.model.core.SearchFilter
import io.reactivex.Single

interface EntityListApi {
    fun fetchEntityResults(entityId: String, filters: List<SearchFilter>, sortOption: String?): Single<Entity>
    fun fetchEntityPage(entityId: String, page: String, count: Int, filters: List<SearchFilter>, sortOption: String?): Single<Entity>
    fun fetchFilterPage(filterUrl: String): Single<Entity>
    fun fetchPageByUrl(url: String, page: String, count: Int): Single<Entity>
}
