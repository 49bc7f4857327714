package app.content2

import app.content5.ExternalWebContent
import app.content5.Identifiable

data class BannerContent(
    private val itemId: String,
    private val url: String?
) : BaseSettingsItem("") {

    // Uses the banner url when present, otherwise falls back to the base item's content
    private val image: Identifiable = url?.let {
        ExternalWebContent(itemId, it)
    } ?: super.identifiable

    override val id: String get() = itemId

    /**
     * Returns the value fixed at construction; it is not recomputed on each call.
     */
    override val identifiable: Identifiable get() = image
}
