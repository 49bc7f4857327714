/*
 * Models a settings row that opens a software license screen. Its action gets the screen title and
 * file name, either of which may be null, and it reports the showChevron flag as isVisible.
 */
package app.content2

import app.content5.Identifiable
import app.content5.SoftwareLicenseAction

class SoftwareLicenseContent(
    override val id: String,
    override val title: String,
    private val activityTitle: String?,
    private val fileName: String?,
    private val showChevron: Boolean
) : BaseSettingsItem(title) {
    /**
     * Passes activityTitle and fileName by name and without null checks. Unlike the other rows,
     * the item id is not given to this action.
     */
    private val action: Identifiable = SoftwareLicenseAction(
        activityTitle = activityTitle, fileName = fileName
    )

    override val identifiable: Identifiable get() {
        return action
    }

    /**
     * Returns showChevron as it stands.
     */
    override val isVisible: Boolean get() {
        return showChevron
    }

    /**
     * Nullable fields compare with Kotlin's ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoftwareLicenseContent) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (activityTitle != other.activityTitle) return false
        if (fileName != other.fileName) return false
        return showChevron == other.showChevron
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // A null activityTitle or fileName adds 0 to the hash, which matches equals treating two
        // nulls as equal.
        result = 31 * result + (activityTitle?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (if (showChevron) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SoftwareLicenseContent(id=" + id + ", title=" + title + ", activityTitle=" + activityTitle + ", fileName=" + fileName + ", showChevron=" + showChevron + ")"
    }
}
