/*
 * Turns an archived issue into a list item for the card list. The issue's month and year, or its
 * title, becomes the card's primary text and its description the secondary text, while its image
 * yields both a thumbnail and a cover. The card data is paired with the ArticleCardBinder adapter,
 * fetched by class from the AdaptersByClass map, so that binder must be among the supported
 * adapters.
 */
package app.library

import app.adapters.AdaptersByClass
import app.content5.ContentItem
import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.evtetec.cuento.cfa.mapping.toThumbnail
import com.evtetec.model.prinotia.Content
import com.evtetec.model.prinotia.Cover
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.Image2
import com.solrotix.application.pinwheel.binder.ArticleCardBinder
import com.solrotix.model.prinotia.Card
import com.solrotix.model.prinotia.Crop
import com.solrotix.model.prinotia.Thumbnail
import syteto.SyteToStackedCardData
import syteto.IssueStackedCardMapper
import java.text.DateFormatSymbols
import pinwheel.PinwheelDataItem

class ArchiveIssueCardMapper(private val adapterDelegate: AdaptersByClass) : IssueStackedCardMapper {

    /**
     * Both image helpers accept a null receiver, so an issue with no thumbnail still gets a
     * Thumbnail and a Content whose urls are all null.
     */
    private fun ArchiveIssue.toCard(primaryText: String): SyteToStackedCardData =
        SyteToStackedCardData(
            Card(
                id = id,
                primaryText = primaryText,
                secondaryText = description,
                thumbnail = thumbnail?.toThumbnail().toThumbnail(),
                content = thumbnail?.toThumbnail().toContent()
            ),
            flags
        )

    private fun Image2?.toContent(): Content =
        Content(
            type = "issue",
            cover = Cover(
                this?.findCrop(AspectRatio2.SizedRatio.Ratio4x3)?.url,
                null,
                null
            )
        )

    /**
     * The crops list always holds exactly one Crop, which carries the 3x2 crop url in its middle
     * slot; the cover in toContent uses the 4x3 crop instead.
     */
    private fun Image2?.toThumbnail() = Thumbnail(
        credit = this?.credit,
        placeholder = this?.placeholder,
        url = this?.url,
        crops = listOf(Crop(null, this?.findCrop(AspectRatio2.SizedRatio.Ratio3x2)?.url, null))
    )

    private fun ArchiveIssue.toDataItem(): PinwheelDataItem<ContentItem> {
        // Months are 1-based on the issue but 0-based in DateFormatSymbols, whose names follow the
        // default locale. For example, month 3 gives index 2, so in an English locale the text for
        // year 2021 reads "March 2021".
        val index = coverDate.month?.minus(1)
        val dateText = if (index == null) {
            title
        } else {
            "${DateFormatSymbols().months[index]} ${coverDate.year}"
        }
        val cardData = toCard(primaryText = dateText)

        return PinwheelDataItem(
            data = cardData,
            itemAdapter = adapterDelegate.getItemAdapter(ArticleCardBinder::class.java) as ArticleCardBinder
        )
    }

    override fun mapToCardData(archiveIssue: ArchiveIssue): PinwheelDataItem<ContentItem> =
        archiveIssue.toDataItem()
}
