/*
 * Satisfies ContentMerger by answering every applyContent call with notImplemented, without
 * reading the component data or content it is given.
 */
package app.personalization

import app.stub.notImplemented
import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.model.core.EntityRef.EntityInstance
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

class ComponentResolverStub : ContentMerger {

    override fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> applyContent(
        componentData: Data,
        content: EntityInstance<*>
    ): Data = notImplemented()

}
