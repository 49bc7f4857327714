/*
 * Models a settings row that only shows text. Besides the text it carries a position, a flag for
 * additional spacing and an optional theme override. It overrides no identifiable, so any action
 * comes from the base class.
 */
package app.content2

import com.evtetec.settings.data.DisplayTextPosition
import com.evtetec.settings.model.SettingsType

/**
 * Represents the content of the text only item that is to be shown on the
 * Settings presentation layer.
 *
 */
class TextOnlyContent(
    itemId: String,
    private val type: SettingsType,
    override val title: String?,
    val textPosition: DisplayTextPosition,
    val isShowAdditionalSpacing: Boolean,
    val textThemeOverride: Int?,
) : BaseSettingsItem(title) {
    /**
     * Comes from the itemId parameter rather than a constructor property, while the toString below
     * still labels it itemId.
     */
    override val id: String = itemId

    /**
     * Compares all six values, so moving the text position or changing the theme override gives an
     * unequal item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextOnlyContent) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (textPosition != other.textPosition) return false
        if (isShowAdditionalSpacing != other.isShowAdditionalSpacing) return false
        if (textThemeOverride != other.textThemeOverride) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        // A null title or a null theme override adds 0 to the hash; a spacing flag of true adds 1.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + textPosition.hashCode()
        result = 31 * result + (if (isShowAdditionalSpacing) 1 else 0)
        result = 31 * result + (textThemeOverride?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextOnlyContent(itemId=$id, type=$type, title=$title, textPosition=$textPosition, showAdditionalSpacing=$isShowAdditionalSpacing, textThemeOverride=$textThemeOverride)"
    }
}
