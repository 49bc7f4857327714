/*
 * Sealed set of value changes made on the settings screen: a string choice with OptionsData, or a
 * boolean switch with ToggleData. Each case ties a value to the content id it belongs to, and
 * equality, hashing and the text form are written out by hand over both fields.
 */
package app.content2

sealed class SettingsData {
    /**
     * Holds the content id of an options row together with the string value that was chosen.
     */
    class OptionsData(private val contentId: String, private val value: String) : SettingsData() {
        fun getContentId(): String {
            return contentId
        }

        fun getValue(): String {
            return value
        }

        /**
         * Both the id and the value must match, so a different choice for the same row counts as a
         * different change.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OptionsData) return false

            if (contentId != other.contentId) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "OptionsData(contentId=$contentId, value=$value)"
        }
    }

    /**
     * Holds the content id of a toggle row together with its on or off state.
     */
    class ToggleData(private val contentId: String, private val state: Boolean) : SettingsData() {
        fun getState(): Boolean {
            return state
        }

        fun getContentId(): String {
            return contentId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToggleData) return false

            if (contentId != other.contentId) return false
            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            // True adds 1 and false adds 0. For example, ("a", true) hashes to 31 × 97 + 1 = 3008,
            // since "a".hashCode() is 97.
            result = 31 * result + (if (state) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ToggleData(contentId=$contentId, state=$state)"
        }
    }
}
