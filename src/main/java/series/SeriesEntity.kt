/*
 * Holds series data and converts it into a Share.
 */
package series

import app.image.ImageAttribution
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata
import app.search4.EntityResultProvider
import share.Share

data class SeriesEntity(
    override val id: String,
    val title: String,
    val type: String,
    val details: String?,
    val metadata: Metadata,
    val contents: List<ImageAttribution>,
    val thumbnail: Image
) : Identifiable, EntityResultProvider {

    /**
     * The description is the title, a space and the details, so "Tales" and "S2" give "Tales S2";
     * null or blank details give just the title.
     */
    override fun getEntity(): Share
        = Share(
            title = title,
            description = if (!details.isNullOrBlank()) "$title $details" else title,
            url = metadata.canonicalUrl.orEmpty()
        )
}
