/*
 * Models a settings row that shares a URL. Its action is a Share built from the id and URL, and it
 * reports the chevron flag as isVisible.
 */
package app.content2

import app.content5.Identifiable
import app.content5.Share

class ShareContent(
    override val id: String,
    override val title: String,
    private val shareUrl: String,
    private val chevron: Boolean
) : BaseSettingsItem(title) {

    /**
     * Created once per item and returned unchanged by the getter below.
     */
    private val action: Identifiable = Share(id, shareUrl)

    override val identifiable: Identifiable get() {
        return action
    }

    /**
     * Returns the chevron flag directly, with no other condition.
     */
    override val isVisible: Boolean get() {
        return chevron
    }

    /**
     * All four constructor values must match, chevron included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareContent) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (shareUrl != other.shareUrl) return false
        return chevron == other.chevron
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + (if (chevron) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShareContent(id=" + id + ", title=" + title + ", shareUrl=" + shareUrl + ", chevron=" + chevron + ")"
    }
}
