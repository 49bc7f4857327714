/*
 * Reads integer resource values by ID through the given context's resources.
 */
package app.android

import android.content.Context
import androidx.annotation.IntegerRes

class IntegerResources(
    private val context: Context
) {
    fun getInteger(@IntegerRes integerId: Int): Int {
        return context.resources.getInteger(integerId)
    }
}
