/*
 * Maps a component detail to a view configuration; the result may be null.
 */
package app.card

import com.evtetec.prism.card.ComponentDetail
import ui.config.ViewConfiguration2

interface ComponentDetailMapper {

    fun mapDetail(detail: ComponentDetail): ViewConfiguration2?

}
