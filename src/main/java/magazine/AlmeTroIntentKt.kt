package magazine

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity
import ui.layout.LayoutIdentifier
import ui.layout.newIntent

/**
 * The id reaches AlmeTroEntityActivity wrapped as a LayoutIdentifier.IdIdentifier.
 */
fun createAlmeTroIntent(context: Context, id: String): Intent =
    newIntent(context, AlmeTroEntityActivity::class.java, LayoutIdentifier.IdIdentifier(id))
