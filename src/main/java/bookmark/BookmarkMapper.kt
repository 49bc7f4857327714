package bookmark

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.core.TypeTranslator
import com.evtetec.model.core.EntityRef

/**
 * Maps stored bookmark preferences to entity references and back.
 */
interface BookmarkMapper {
    fun getTranslator(): TypeTranslator<Preference, EntityRef.EntityReference<*>>
}
