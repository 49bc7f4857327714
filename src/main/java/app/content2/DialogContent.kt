package app.content2

import app.content5.Dialog
import app.content5.Identifiable
import app.settings2.DialogInformation

/**
 * dialogInformation is a plain constructor parameter, not a property.
 */
class DialogContent(itemId: String, override val title: String, dialogInformation: DialogInformation?) :
    BaseSettingsItem(title) {
    override val id: String = itemId

    // The passed dialog information is kept as passed; the dialog action uses its defaults.
    val dialogInformation: DialogInformation? = dialogInformation

    /**
     * Built with no arguments, so it carries nothing from this item.
     */
    private val dialogAction: Identifiable = Dialog()

    override val identifiable: Identifiable get() {
        return dialogAction
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogContent) return false

        if (id != other.id) return false
        if (title != other.title) return false
        // DialogInformation does not override equals, so this compares the instances.
        return dialogInformation == other.dialogInformation
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // This term adds 0 when there is no dialog information.
        result = 31 * result + (dialogInformation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DialogContent(id=" + id + ", title=" + title + ", dialogInformation=" + dialogInformation + ")"
    }
}
