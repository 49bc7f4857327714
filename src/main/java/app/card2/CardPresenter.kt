package app.card2

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Observable

/**
 * T ties each presenter to one ComponentDetail type, and loadCard returns a Observable of
 * ComponentAction.
 */
fun interface CardPresenter<T : ComponentDetail> {
    fun loadCard(cardData: ComponentData<T>): Observable<ComponentAction>

    fun clear() {}
}
