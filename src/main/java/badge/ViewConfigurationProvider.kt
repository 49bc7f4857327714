/*
 * Maps any component detail to a view configuration that fills the available width and wraps its
 * height.
 */
package badge

import app.card.ComponentDetailMapper
import com.evtetec.prism.card.ComponentDetail
import app.ui.style.ContentSize
import ui.config.ViewConfiguration2
import ui.config.ViewLayoutConfiguration

class ViewConfigurationProvider : ComponentDetailMapper {

    /**
     * The detail argument is ignored, and every call builds a new configuration.
     */
    override fun mapDetail(detail: ComponentDetail): ViewConfiguration2 =
        createViewConfiguration()

    private fun createViewConfiguration(): ViewConfiguration2 =
        ViewConfiguration2(
            layout = ViewLayoutConfiguration(contentSize = ContentSize.FillWidthWrapHeight()),
        )
}
