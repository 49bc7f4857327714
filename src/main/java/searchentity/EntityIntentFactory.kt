/*
 * Builds an Intent that starts EntityActivity, passing the selected entity id and topic flag as
 * extras.
 */
package searchentity

import android.content.Context
import android.content.Intent
import com.evtetec.search.libsearch.entity.EntityActivity

fun createEntityIntent(context: Context, selectedEntityId : String, isTopic : Boolean): Intent {
    val intent = Intent(context, EntityActivity::class.java)
    // Keys are fixed literals; a receiver must read these exact strings.
    intent.putExtra("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_SELECTED_SEARCH_ID", selectedEntityId)
    intent.putExtra("com.evtetec.search.libsearch.EntityFragment.ARGUMENT_IS_TOPIC", isTopic)
    return intent
}
