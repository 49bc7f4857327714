/*
 * Maps a custom search card to a condensed card detail for display.
 */
package ui.card2

import android.net.Uri
import app.card2.contentTypeFor
import app.search2.CustomSearchCard
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentDetail
import app.card3.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType

fun CustomSearchCard.toComponentDetail(): ComponentDetail.CardDetail.CondensedCard {
    val contentTypes = contentTypeFor(contentType)
    // Only the id, primary text, content type and span text come from the search card. The span
    // text becomes the card style's optionalText. The other arguments are fixed: an empty string,
    // an empty list, an empty Uri and an IMAGE badge at location NONE.
    return ComponentDetail.CardDetail.CondensedCard(
            id,
            primaryText,
            "",
            contentTypes,
            emptyList(),
            Uri.parse(""),
            MediaBadge(MediaBadgeLocation.NONE, MediaBadgeType.IMAGE),
            CardStyle(
                    optionalText = spanText)
    )
}
