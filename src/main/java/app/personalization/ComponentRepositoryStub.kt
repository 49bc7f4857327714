/*
 * Satisfies ContentReferenceSource by answering every observeContent call with
 * notImplementedStream, whatever the reference; it holds no state and reads no content.
 */
package app.personalization

import app.stub.notImplementedStream
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.model.core.EntityRef.EntityInstance
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.Identifiable
import io.reactivex.Maybe

class ComponentRepositoryStub() : ContentReferenceSource {

    override fun <T : Identifiable> observeContent(reference: EntityReference<T>): Maybe<EntityInstance<T>> = notImplementedStream()

}
