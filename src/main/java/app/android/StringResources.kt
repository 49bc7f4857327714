/*
 * Fetches plain and formatted strings, string arrays and plurals from the given context's
 * resources.
 */
package app.android

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class StringResources(
    private val application: Context
) {
    fun getString(@StringRes stringId: Int): String {
        return application.getString(stringId)
    }

    fun getFormattedString(@StringRes stringId: Int, vararg formatArgs: Any?): String {
        // formatArgs is spread into getString, which applies them to the resource text as format
        // arguments.
        return application.getString(stringId, *formatArgs)
    }

    fun getStringArray(@ArrayRes arrayId: Int): Array<String> {
        return application.resources.getStringArray(arrayId)
    }

    fun getPluralString(
        @PluralsRes pluralsId: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String {
        // quantity only picks the plural form; it appears in the text only if also passed in
        // formatArgs, as in getPluralString(id, 3, 3).
        return application.resources.getQuantityString(pluralsId, quantity, *formatArgs)
    }
}
