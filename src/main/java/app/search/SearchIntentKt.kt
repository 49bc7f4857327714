package app.search

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.search.SearchLayoutActivity
import ui.layout.LayoutIdentifier
import ui.layout.newIntent

/**
 * Returns an intent to launch Search Layout slice for the given [query], optionally providing an autoCorrect [Boolean]
 * which informs Search Layout on how to handle the query
 */
fun createSearchIntent(context: Context, query: String, autoCorrect: Boolean?): Intent {
    // A null autoCorrect is passed through to SearchIdentifier unchanged; no default is chosen
    // here.
    return newIntent(
        context,
        SearchLayoutActivity::class.java,
        LayoutIdentifier.SearchIdentifier(query, autoCorrect)
    )
}
