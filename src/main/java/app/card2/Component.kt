/*
 * Pairs a layout with data that share the same DetailType.
 */
package app.card2

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

data class Component<DetailType : ComponentDetail>(
    val layout: ComponentLayout<DetailType>,
    val data: ComponentData<DetailType>
)
