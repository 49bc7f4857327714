package layout

import android.app.Application
import card.mapper.DefaultCardMapper
import com.evtetec.cuento.entity.layout.view.DefaultComposeCollapsingAppBarHelper
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory

/**
 * Each call builds a new helper with its own DefaultCardMapper, and nothing is cached between
 * callers.
 */
class CollapsingAppBarHelperFactory {

    /**
     * Creates the collapsing app bar helper.
     *
     * @return a [DefaultComposeCollapsingAppBarHelper] backed by the default card mapper.
     */
    fun createCollapsingAppBarHelper(context: Application): SectionComposableFactory =
        DefaultComposeCollapsingAppBarHelper(
            context = context,
            shareMenuItemProvider = DefaultCardMapper()
        )
}
