/*
 * One selectable choice of an options setting, made of an option id, the stored value and the
 * label shown to the user. Equality covers all three.
 */
package app.content2

class SettingsOption(private val optionId: String, private val value: String, private val label: String) {
    fun getValue(): String {
        return value
    }

    fun getLabel(): String {
        return label
    }

    fun getOptionId(): String {
        return optionId
    }

    /**
     * Options with the same id and value but different labels are unequal, so changing a label
     * alone changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsOption) return false

        if (optionId != other.optionId) return false
        if (value != other.value) return false
        return label == other.label
    }

    override fun hashCode(): Int {
        var result = optionId.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsOption(optionId=$optionId, value=$value, label=$label)"
    }
}
