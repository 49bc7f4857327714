/*
 * Models a settings row that opens a deep link, and picks its action by matching the URL against a
 * fixed set of account routes. The action is chosen once at construction, and the identifiable
 * getter returns it. A null or unknown URL falls back to the base class's default identifiable.
 */
package app.content2

import app.content5.AccountLink
import app.content5.Identifiable
import app.content5.Login
import app.content5.ManageAccount
import app.content5.ManageSubscription
import app.content5.Paywall
import app.content5.Restore
import app.content5.SubscribeAction
import com.evtetec.settings.model.SettingsType

/**
 * Represents the content of the deep link item that is to be shown on the
 * Settings presentation layer.
 *
 */
class DeepLinkContent(
    itemId: String,
    private val type: SettingsType,
    override val title: String,
    override val subTitle: String?,
    val url: String?
) : BaseSettingsItem(title, subTitle) {
    override val id: String = itemId

    private val action: Identifiable = when (url) {
        "account://manageAccount" -> ManageAccount(id, "account://manageAccount")
        "account://manageSubscription" -> ManageSubscription(id, true)
        "account://manageSubscription/web" -> ManageSubscription(id, false)
        "account://loginAndRegister" -> Login(id)
        "account://login" -> Login(id)
        "account://restore" -> Restore(id)
        "account://paywall" -> Paywall(id, "account://paywall")
        "account://subscribe" -> SubscribeAction(id)
        "account://accountLink" -> AccountLink(id)
        else -> super.identifiable
    }

    /**
     * Returns the cached action rather than matching the URL again on every access.
     */
    override val identifiable: Identifiable get() = action

    /**
     * The URL takes part in equality, so two items with the same id and title but different links
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkContent) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        // A null subtitle or URL adds 0 to the running hash, which matches equals treating two
        // nulls as equal.
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeepLinkContent(itemId=$id, type=$type, title=$title, subTitle=$subTitle, url=$url)"
    }
}
