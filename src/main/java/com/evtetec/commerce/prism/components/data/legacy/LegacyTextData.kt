package com.evtetec.commerce.prism.components.data.legacy

import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.ActionHost
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.commerce.screen.view.TextAlign
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

/**
 * A legacy text module: its html text in one of the commerce fonts, its size in sp, alignment and
 * vertical margins in dp, and the screen a tap on it opens, if any.
 */
@Parcelize
data class LegacyTextData(
    override val id: String,
    val text: String,
    val fontType: CommerceFontType = CommerceFontType.ROBOTO_REGULAR,
    val textSize: Int,
    val textAlign: TextAlign = TextAlign.CENTER,
    val marginTop: Float = 0f,
    val marginBottom: Float = 0f,
    val screenNavigation: ScreenNavigation? = null,
    override val tags: List<String> = emptyList()
) : BaseComponentDetail(), ActionHost {

    enum class CommerceFontType {
        ROBOTO_REGULAR,
        ROBOTO_BLACK,
        ROBOTO_MEDIUM,
        ROBOTO_BOLD,
        ROBOTO,
    }

    override val title: String
        get() = id

    override val screen: ScreenNavigation?
        get() = screenNavigation

    /** A tap's action: the text's screen, with the text as the event detail; none without one. */
    fun textAction(cardData: ComponentData<LegacyTextData>): Observable<ComponentAction> =
        toComponentActionObservable(cardData, text)
}
