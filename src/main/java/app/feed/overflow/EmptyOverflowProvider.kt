/*
 * Answers every fetch, whatever card data is passed, with the Single built by emptyListSingle, so
 * no overflow components are fetched from anywhere.
 */
package app.feed.overflow

import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.prinotia.overflow.OverflowComponentSource
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single
import rxutil.emptyListSingle

/** Default no-op implementation that provides an empty list. */
internal class EmptyOverflowProvider : OverflowComponentSource {
    override fun fetchComponents(componentData: ComponentData<*>): Single<List<OverflowComponentDetail>> {
        return emptyListSingle()
    }
}
