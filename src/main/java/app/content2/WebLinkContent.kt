package app.content2

import app.content5.ExternalWebContent
import app.content5.Identifiable
import com.evtetec.settings.model.SettingsType

/**
 * A settings item that opens a web page; urlNeedsAuthorization sends the user's token with it.
 */
data class WebLinkContent(
    override val id: String,
    private val type: SettingsType,
    override val title: String,
    val url: String?,
    val urlNeedsAuthorization: Boolean,
    val showChevron: Boolean
) : BaseSettingsItem(title) {
    override val identifiable: Identifiable
        get() = ExternalWebContent(id, url.orEmpty(), urlNeedsAuthorization, title)

    override val isVisible: Boolean
        get() = showChevron
}
