/*
 * Picks a card Personalization strategy from the content type of the component data. Hero content
 * and Issue2 each get their own strategy, built afresh on each call; any other type, or a subclass
 * of either, gets DefaultPersonalization.
 */
package com.evtetec.torsarex.personalization

import com.evtetec.model.core.HeroContent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentTypeOf
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.card.personalization.HeroContentPersonalization
import com.evtetec.prism.card.personalization.IssuePersonalization
import com.evtetec.prism.card.personalization.Personalization
import app.issue.Issue2

class TorsaRexCardPersonalizationFactory : Personalization.Factory {
    override fun create(componentData: ComponentData<*>): Personalization {
        // KClass equality matches exact classes only, so subclasses of HeroContent or Issue2 fall
        // through to DefaultPersonalization.
        return when (componentData.contentTypeOf()) {
            HeroContent::class -> HeroContentPersonalization()
            Issue2::class -> IssuePersonalization()
            else -> DefaultPersonalization
        }
    }
}
