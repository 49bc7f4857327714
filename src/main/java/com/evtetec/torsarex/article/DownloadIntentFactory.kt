/*
 * The keys are the same constants DownloadActivity reads, so renaming one changes both sides.
 * Entity and action travel as raw strings and are upper-cased only by the activity.
 */
package com.evtetec.torsarex.article

import android.content.Context
import android.content.Intent

/**
 * Creates an Intent with the three extras that DownloadActivity requires.
 */
object DownloadIntentFactory {

    object Keys {
        const val ID = "ID"
        const val ENTITY_TYPE = "ENTITY_TYPE"
        const val ACTION = "ACTION"
    }

    fun createDownloadIntent(context: Context, entity: String, action: String, id: String) =
        Intent(context, DownloadActivity::class.java)
            .putExtra(Keys.ENTITY_TYPE, entity)
            .putExtra(Keys.ACTION, action)
            .putExtra(Keys.ID, id)
}
