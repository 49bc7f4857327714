package legacysearch

import android.content.Context
import android.content.Intent
import com.evtetec.search.libsearch.search.SearchActivity

/**
 * Builds the intent that opens the legacy search screen, which starts with an empty query.
 */
object SearchIntentFactory {

    fun newIntent(context: Context): Intent = Intent(context, SearchActivity::class.java)
}
