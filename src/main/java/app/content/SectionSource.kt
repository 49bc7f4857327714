/*
 * Supplies ProductPackage sections, delivered once as one list through a Single.
 */
package app.content

import com.evtetec.model.core.ProductPackage
import io.reactivex.Single

interface SectionSource {
    fun getSections(): Single<List<ProductPackage>>
}
