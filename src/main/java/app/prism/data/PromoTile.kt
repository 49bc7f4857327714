package app.prism.data

import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.ActionHost
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.prism.components.ToggleComponent
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.screen.view.ScreenNavigation
import com.evtetec.commerce.screen.view.TextAppearance
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

/**
 * A button of a commerce screen. ButtonMapper picks the variant from the module's style; [screen]
 * is where a tap leads, [sku] the product it buys, if any.
 */
sealed class PromoTile : BaseComponentDetail(), ActionHost, ToggleComponent {
    abstract val text: String
    abstract val textAppearance: TextAppearance
    abstract val textWithSkus: String
    abstract val topMargin: Float
    abstract val bottomMargin: Float
    abstract val sku: String?

    /** A button that buys a product starts disabled, until its price is known. */
    abstract val isEnabled: Boolean

    /** The action a tap on this button sends for [component], with [action] as its detail. */
    fun buildDefaultAction(component: BaseComponentDetail, action: String): Observable<ComponentAction> =
        detailActionObservable(component, action)

    /** A copy of this button with [text], enabled or not, once its prices are known. */
    fun withText(isEnabled: Boolean, text: String): PromoTile = when (this) {
        is Promoted -> copy(text = text, isEnabled = isEnabled)
        is Premium -> copy(text = text, isEnabled = isEnabled)
        is Demoted -> copy(text = text, isEnabled = isEnabled)
    }

    @Parcelize
    data class Promoted(
        override val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        override val textWithSkus: String = text,
        override val topMargin: Float = 0f,
        override val bottomMargin: Float = 0f,
        override val toggleOption: String?,
        override val screen: ScreenNavigation? = null,
        override val sku: String? = null,
        override val isEnabled: Boolean = screen?.purchaseSku == null,
        override val tags: List<String> = emptyList(),
    ) : PromoTile()

    @Parcelize
    data class Premium(
        override val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        override val textWithSkus: String = text,
        override val topMargin: Float = 0f,
        override val bottomMargin: Float = 0f,
        override val toggleOption: String?,
        override val screen: ScreenNavigation? = null,
        override val sku: String? = null,
        override val isEnabled: Boolean = screen?.purchaseSku == null,
        override val tags: List<String> = emptyList(),
    ) : PromoTile()

    @Parcelize
    data class Demoted(
        override val id: String = "",
        override val text: String,
        override val textAppearance: TextAppearance = TextAppearance.T30,
        override val textWithSkus: String = text,
        override val topMargin: Float = 0f,
        override val bottomMargin: Float = 0f,
        override val toggleOption: String?,
        override val screen: ScreenNavigation? = null,
        override val sku: String? = null,
        override val isEnabled: Boolean = screen?.purchaseSku == null,
        override val tags: List<String> = emptyList(),
    ) : PromoTile()
}
