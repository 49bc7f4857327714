/*
 * Holds an optional view state and the component data that was interacted with, assembled through
 * a builder whose setters return the builder for chaining.
 */
package prinotia.events

import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.prism.card.ComponentData

data class PrinoTiaContext(
  private val viewState: PrinoTiaViewState?,
  private val interactedComponentData: ComponentData<*>?
) {

  class PrinoTiaContextBuilder {
    private var viewState: PrinoTiaViewState? = null
    private var interactedComponentData: ComponentData<*>? = null

    fun setViewState(viewState: PrinoTiaViewState) = apply { this.viewState = viewState }
    fun setInteractedComponentData(data: ComponentData<*>?) = apply { this.interactedComponentData = data }
    /**
     * Unset fields stay null, so build() may be called before either setter.
     */
    fun build() = PrinoTiaContext(viewState, interactedComponentData)
  }
}
