/*
 * Contract for turning a component's data into an optional Share.
 */
package card.mapper

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import share.Share

interface CardMapper {

    fun map(data: ComponentData<ComponentDetail>): Share?
}
