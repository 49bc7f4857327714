package app.card2

import android.view.View
import com.evtetec.prism.card.ComponentDetail

/**
 * Represents the layout of a Component.
 */
data class ComponentLayout<T : ComponentDetail>(
    val layoutId: Int,
    val create: (View) -> CardPresenter<T>
)
