/*
 * A titled settings page whose sections each arrive as an RxJava Maybe, so a section may be
 * absent.
 */
package app.settings2

import com.evtetec.settings.model.SettingsType
import io.reactivex.Maybe

data class SettingsPage(
    private val type: SettingsType,
    val id: String,
    val title: String,
    val sections: List<Maybe<SettingsSection>>
) {
    override fun toString(): String = "Page(type=$type, id=$id, title=$title, sections=$sections)"
}
