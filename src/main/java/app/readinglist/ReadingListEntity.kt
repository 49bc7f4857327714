/*
 * Holds a reading list's title, metadata, content images and thumbnail, and shares it as its title
 * plus canonical url, using an empty url when the metadata has none.
 */
package app.readinglist

import app.search4.EntityResultProvider
import app.image.ImageAttribution
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata
import share.Share

data class ReadingListEntity(
    override val id: String,
    val title: String,
    val metadata: Metadata,
    val contents: List<ImageAttribution>,
    val thumbnail: Image2
) : Identifiable, EntityResultProvider {

    override fun getEntity(): Share = Share(
            title,
            "",
            url = metadata.canonicalUrl ?: ""
        )
}
