/*
 * Models a settings row that navigates to a deep link. Its action is a Navigation built from the
 * id and link, and the chevron flag is what it reports as isVisible.
 */
package app.content2

import app.content5.Identifiable
import app.content5.Navigation

class DeviceTextSettingsContent(
    override val id: String,
    override val title: String,
    override val subTitle: String?, private val deepLink: String,
    private val chevron: Boolean = false
) : BaseSettingsItem(title, subTitle) {

    /**
     * Built once from id and deepLink; the constructor's id is already set when this runs, because
     * it is a constructor property.
     */
    private val action: Identifiable = Navigation(id, deepLink)

    override val identifiable: Identifiable get() {
        return action
    }

    /**
     * Returns the chevron flag as it stands, which is false when the caller leaves it out.
     */
    override val isVisible: Boolean get() {
        return chevron
    }

    /**
     * Compares every constructor value, chevron included, so the same link shown with and without
     * a chevron gives two unequal items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceTextSettingsContent) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (deepLink != other.deepLink) return false
        return chevron == other.chevron
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + deepLink.hashCode()
        // Adds 1 when the chevron is set and 0 when it is not.
        result = 31 * result + (if (chevron) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DeviceTextSettingsContent(id=" + id + ", title=" + title + ", subTitle=" + subTitle + ", deepLink=" + deepLink + ", chevron=" + chevron + ")"
    }
}
