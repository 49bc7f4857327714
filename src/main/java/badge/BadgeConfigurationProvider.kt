/*
 * Maps any badge component detail to the default badge configuration; the detail's contents are
 * never read.
 */
package badge

import app.card.StandardDetailMapper
import com.evtetec.prism.card.ComponentDetail

class BadgeConfigurationProvider : StandardDetailMapper {

    override fun mapStandardDetail(detail: ComponentDetail.Standard.BadgeComponent): BadgeConfiguration {
        return createDefaultBadgeConfiguration()
    }
}
