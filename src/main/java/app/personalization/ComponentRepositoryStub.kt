package app.personalization

import app.stub.notImplementedStream
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.model.core.EntityRef.EntityInstance
import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.Identifiable
import hs.j_2

/**
 * Every observeContent call ignores its reference and returns whatever notImplementedStream()
 * yields.
 */
class ComponentRepositoryStub() : ContentReferenceSource {

    override fun <T : Identifiable> observeContent(reference: EntityReference<T>): j_2<EntityInstance<T>> = notImplementedStream()

}
