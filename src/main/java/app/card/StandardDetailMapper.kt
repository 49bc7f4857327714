/*
 * Maps a standard badge component detail to a non-null badge configuration.
 */
package app.card

import badge.BadgeConfiguration
import com.evtetec.prism.card.ComponentDetail

interface StandardDetailMapper {

    fun mapStandardDetail(detail: ComponentDetail.Standard.BadgeComponent): BadgeConfiguration
}
