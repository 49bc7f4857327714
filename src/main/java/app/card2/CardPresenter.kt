package app.card2

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import hs.p_2

/**
 * T ties each presenter to one ComponentDetail type, and loadCard returns a p_2 of
 * ComponentAction.
 */
interface CardPresenter<T : ComponentDetail> {
    fun loadCard(cardData: ComponentData<T>): p_2<ComponentAction>

    fun clear()
}
