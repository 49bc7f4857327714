/*
 * Models the contact support row of the settings screen, holding a title, a support email with its
 * title, and a phone number with its title. The item carries no action of its own, and equality,
 * hashing and the text form are written out by hand over every constructor value.
 */
package app.content2

import app.content5.Identifiable
import app.content5.NoAction
import com.evtetec.settings.model.SettingsType

/**
 * Represents the content of the contact support item that is to be shown on the
 * Settings presentation layer.
 *
 */
class ContactSupportContent(
    itemId: String,
    private val type: SettingsType,
    override val title: String,
    private val supportTitle: String,
    private val supportEmail: String,
    private val phoneTitle: String,
    private val phoneNumber: String
) : BaseSettingsItem(title) {
    override val id: String = itemId

    /**
     * Built once per instance from a NoAction, whatever the contact fields hold, and the
     * identifiable getter below returns this same object.
     */
    private val action: Identifiable = NoAction()

    override val identifiable: Identifiable get() = action

    /**
     * Compares all seven values, the private email and phone fields included, so two items that
     * share an id but differ only in phone number are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactSupportContent) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (supportTitle != other.supportTitle) return false
        if (supportEmail != other.supportEmail) return false
        if (phoneTitle != other.phoneTitle) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    /**
     * Hashes the same seven fields in the same order as equals, folding each into the running
     * result by multiplying by 31, so equal items always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + supportTitle.hashCode()
        result = 31 * result + supportEmail.hashCode()
        result = 31 * result + phoneTitle.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactSupportContent(itemId=$id, type=$type, title=$title, supportTitle=$supportTitle, supportEmail=$supportEmail, phoneTitle=$phoneTitle, phoneNumber=$phoneNumber)"
    }
}
