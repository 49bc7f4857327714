/*
 * Builds an Intent that opens TopicLayoutActivity for a topic, identifying the layout by its id
 * and an optional display option through newIntent.
 */
package app.topic

import android.content.Context
import android.content.Intent
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import com.evtetec.model.core.DisplayOptionType
import ui.layout.LayoutIdentifier
import ui.layout.newIntent

fun createTopicLayoutIntent(
    context: Context,
    id: String,
    displayOptionType: DisplayOptionType? = null,
): Intent {
    // displayOptionType stays null unless the caller supplies one.
    return newIntent(
        context,
        TopicLayoutActivity::class.java,
        LayoutIdentifier.IdIdentifier(
            id,
            displayOptionType,
        ),
    )
}
