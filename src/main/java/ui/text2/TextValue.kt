/*
 * Models display text as a resource id, a literal string, or a format source plus arguments, each
 * with value-based equality so that equal text compares equal.
 */
package ui.text2

sealed class TextValue {
    sealed class TextSource : TextValue() {
        class TextResourceId : TextSource() {
            /**
             * Defaults to 0 until it is set; equality and hashCode use it directly.
             */
            var resourceId: Int = 0

            override fun equals(other: Any?) = when {
                this === other -> true
                other !is TextResourceId -> false
                else -> resourceId == other.resourceId
            }

            override fun hashCode() = resourceId

            override fun toString() = "Id(id=$resourceId)"
        }

        class TextLiteral(val string: String) : TextSource() {
            override fun equals(other: Any?) = when {
                this === other -> true
                other !is TextLiteral -> false
                else -> string == other.string
            }

            override fun hashCode() = string.hashCode()

            override fun toString() = "Instance(string=$string)"
        }
    }

    class FormattedText : TextValue() {
        /**
         * Both must be set before equals, hashCode, toString or resolveValueText read them.
         */
        lateinit var stringResource: TextSource
        lateinit var formatValues: List<Any>

        override fun equals(other: Any?) = when {
            this === other -> true
            other !is FormattedText -> false
            else -> stringResource == other.stringResource && formatValues == other.formatValues
        }

        /**
         * Source hash times 31 plus list hash; e.g. a source hash of 2 and a list hash of 5 give
         * 2*31+5 = 67.
         */
        override fun hashCode() = stringResource.hashCode() * 31 + formatValues.hashCode()

        override fun toString() = "Formatted(stringResource=$stringResource, formatValues=$formatValues)"
    }
}
