/*
 * Models a video item and derives its display text from the raw fields. `formattedDate` reformats
 * the creation timestamp from metadata. `displaySubtitle` joins that date with the duration.
 * `category` picks a title out of the taxonomy.
 */
package app.media

import app.android.convertDate
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.model.core.ContentMetering2
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Logo2
import com.evtetec.model.core.Metadata
import java.text.ParseException

data class Video(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val metadata: Metadata?,
    val thumbnail: Image2?,
    val metering: ContentMetering2?,
    val streamType: String?,
    val logo: Logo2?,
    val aspectRatio: String?
) : Identifiable {
    companion object

    /**
     * Duration "3:12" with a non-blank date D gives "3:12 • D". With a blank date it gives just
     * "3:12". With no duration it gives the date, possibly empty.
     */
    val displaySubtitle: String
        get() {
            val dateTime = formattedDate
            return when {
                !duration.isNullOrBlank() && dateTime.isNotBlank() -> "$duration • $dateTime"
                !duration.isNullOrBlank() -> if (dateTime.isBlank()) duration else ""
                else -> dateTime
            }
        }

    val formattedDate: String
        get() = try {
            // A missing creation time is passed as an empty string. Any ParseException collapses
            // to "".
            convertDate(DatePattern.UTC, DatePattern.SHORT_MONTH_DAY_YEAR, metadata?.created ?: "", false)
        } catch (e: ParseException) {
            ""
        }

    /**
     * Null when metadata or taxonomy is absent or no entry has type "category".
     */
    val category: String?
        get() = metadata?.taxonomy?.firstOrNull { it.type == "category" }?.title
}
