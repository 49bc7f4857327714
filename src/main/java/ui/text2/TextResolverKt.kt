/*
 * Resolves a TextValue to a string: resource ids go through Context.getString and literals are
 * returned as is. Formatted text resolves its source, then runs String.format with its values.
 */
package ui.text2

import android.content.Context

fun TextValue.TextSource.resolveSourceText(context: Context): String = when (this) {
    is TextValue.TextSource.TextResourceId -> context.getString(resourceId)
    is TextValue.TextSource.TextLiteral -> string
}

fun TextValue.resolveValueText(context: Context): String = when (this) {
    is TextValue.TextSource -> resolveSourceText(context)

    is TextValue.FormattedText -> stringResource.resolveSourceText(context)
        .format(*formatValues.toTypedArray())
}
