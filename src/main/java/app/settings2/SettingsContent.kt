/*
 * Holds one settings entry: its id, type and title, plus optional texts, link, options, nested
 * page, paywall and display flags. Equality, hashing and the text form are written by hand and
 * cover the private constructor values too, so two contents that differ only in description or
 * secondaryText are unequal. Every field takes part in all three, so a new field has to be added
 * to equals, hashCode and toString together, which keeps equal objects hashing alike.
 */
package app.settings2

import com.evtetec.settings.model.SettingsType
import app.content2.SettingsOption
import container.CommerceContainer

/**
 * Only id, type and title are required; each other value defaults to null, or to false, or to true
 * for showChevron.
 */
class SettingsContent(
    val id: String,
    private val settingId: String? = null,
    private val description: String? = null,
    val type: SettingsType,
    val title: String,
    val subTitle: String? = null,
    val url: String? = null,
    val defaultValue: String? = null,
    private val peekImageUrl: String? = null,
    private val secondaryText: String? = null,
    val options: List<SettingsOption>? = null,
    val titlePosition: String? = null,
    val page: SettingsPage? = null,
    val paywall: CommerceContainer? = null,
    val showAdditionalSpacing: Boolean = false,
    val textThemeOverride: Int? = null,
    val urlNeedsAuthorization: Boolean = false,
    val showChevron: Boolean = true,
    contactSupport: ContactSupport? = null,
    dialogInformation: DialogInformation? = null
) {
    // Both values are kept as passed to the constructor
    val contactSupport: ContactSupport? = contactSupport
    val dialogInformation: DialogInformation? = dialogInformation

    override fun equals(other: Any?): Boolean {
        // Identity skips the field-by-field comparisons, and null or any other type fails the type
        // check.
        if (this === other) return true
        if (other !is SettingsContent) return false

        if (id != other.id) return false
        if (settingId != other.settingId) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (url != other.url) return false
        if (defaultValue != other.defaultValue) return false
        if (peekImageUrl != other.peekImageUrl) return false
        if (secondaryText != other.secondaryText) return false
        // options uses List equality, element by element in order, and two nulls count as equal.
        if (options != other.options) return false
        if (titlePosition != other.titlePosition) return false
        if (page != other.page) return false
        if (paywall != other.paywall) return false
        if (showAdditionalSpacing != other.showAdditionalSpacing) return false
        // textThemeOverride compares as a nullable Int, so null matches only null.
        if (textThemeOverride != other.textThemeOverride) return false
        if (urlNeedsAuthorization != other.urlNeedsAuthorization) return false
        if (showChevron != other.showChevron) return false
        // This and the next check compare the values passed to the constructor.
        if (contactSupport != other.contactSupport) return false
        if (dialogInformation != other.dialogInformation) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the id hash, then for each later field multiplies by 31 and adds that
        // field's hash; an id hash of 7 followed by a null settingId gives 217.
        var result = id.hashCode()
        result = 31 * result + (settingId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (peekImageUrl?.hashCode() ?: 0)
        result = 31 * result + (secondaryText?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (titlePosition?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (paywall?.hashCode() ?: 0)
        // Booleans add 1 or 0, and textThemeOverride adds its own Int value, or 0 when null.
        result = 31 * result + (if (showAdditionalSpacing) 1 else 0)
        result = 31 * result + (textThemeOverride ?: 0)
        result = 31 * result + (if (urlNeedsAuthorization) 1 else 0)
        result = 31 * result + (if (showChevron) 1 else 0)
        // This and the next line add 0 when the value is null.
        result = 31 * result + (contactSupport?.hashCode() ?: 0)
        result = 31 * result + (dialogInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // defaultValue is printed under the label default, while every other field keeps its own
        // name.
        return "SettingsContent(id=$id, settingId=$settingId, description=$description, type=$type, title=$title, subTitle=$subTitle, url=$url, default=$defaultValue, peekImageUrl=$peekImageUrl, secondaryText=$secondaryText, options=$options, titlePosition=$titlePosition, page=$page, paywall=$paywall, showAdditionalSpacing=$showAdditionalSpacing, textThemeOverride=$textThemeOverride, urlNeedsAuthorization=$urlNeedsAuthorization, showChevron=$showChevron, contactSupport=$contactSupport, dialogInformation=$dialogInformation)"
    }
}
