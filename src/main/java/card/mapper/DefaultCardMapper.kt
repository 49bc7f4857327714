/*
 * Maps component data to a Share by delegating wholly to presentationOf2, returning its result
 * unchanged, including null.
 */
package card.mapper

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.presentationOf2
import share.Share

class DefaultCardMapper : CardMapper {

    override fun map(data: ComponentData<ComponentDetail>): Share? =
        data.presentationOf2()
}
