/*
 * Declares a per-activity component that exposes a card renderer and an action handler, created
 * through its nested Factory.
 */
package catalog

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer

interface CardsComponent {

  interface Factory {
    fun create(activity: AppCompatActivity): CardsComponent
  }

  val renderer: CardComponentRenderer
  val actionHandler: ComponentActionHandler
}
