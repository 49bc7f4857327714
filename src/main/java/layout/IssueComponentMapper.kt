/*
 * Maps card component data to a Share, returning null for Issue content that is not an entity
 * instance or has no canonical URL.
 */
package layout

import app.issue.Issue2 as Issue
import card.mapper.CardMapper
import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentOf
import com.evtetec.prism.card.contentTypeOf
import com.evtetec.prism.card.presentationOf2
import share.Share

class IssueComponentMapper : CardMapper {
    override fun map(data: ComponentData<ComponentDetail>): Share? {
        return if (data.contentTypeOf() == Issue::class) {
            val issue = data.contentOf()
            // A reference that is not an instance, or a null or empty canonical URL, gives null;
            // otherwise presentationOf2 supplies the result.
            if (issue !is EntityRef.EntityInstance<*> || (issue.value as Issue).metadata.canonicalUrl.isNullOrEmpty()) {
                null
            } else {
                data.presentationOf2()
            }
        } else {
            data.presentationOf2()
        }
    }
}
