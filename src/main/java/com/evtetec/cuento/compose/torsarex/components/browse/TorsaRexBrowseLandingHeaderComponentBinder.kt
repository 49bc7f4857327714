/*
 * Renders the browse landing header as a themed box that holds one full-width text button with a
 * label. Bind unwraps the optional action handler and passes it, with the component data, to the
 * render function. A tap sends a ComponentAction with the search URI back through that handler.
 * The handler has to be supplied when the binder is built, because Bind throws without it.
 */
package com.evtetec.cuento.compose.torsarex.components.browse

import app.card2.searchUri
import app.card2.ComponentAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentBinder
import res.R

/** INTERNAL to module */
internal class TorsaRexBrowseLandingHeaderComponentBinder(
    private val actionHandler: ((ComponentAction) -> Unit)? = null
) : ComponentBinder.StandardBinder<EmptyStandardDetail> {
  @Composable
  override fun Bind(componentData: ComponentData<EmptyStandardDetail>) {
    // A binder made with the default null handler throws IllegalArgumentException on the first
    // Bind, before anything is drawn.
    RenderBrowserLandingHeader(
        data = componentData,
        actionHandler = actionHandler ?: throw IllegalArgumentException("Required value was null.")
    )
  }

  /** INTERNAL to module */
  @Composable
  internal fun RenderBrowserLandingHeader(
      data: ComponentData<EmptyStandardDetail>,
      actionHandler: (ComponentAction) -> Unit
  ) {
    // The background color and the padding both come from the TorsaRex theme: the search header
    // background and the text input layout padding from the button style.
    Box(
        modifier = Modifier
            .background(TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.background)
            .padding(TorsaRexThemeAccessor.style.buttonStyle.textInputLayoutPadding)
    ) {
      // Each tap sends the search action, carrying this component's data. The button is
      // full width with at least 48dp height, and zero content padding lets the text span it.
      TextButton(
          onClick = {
            actionHandler(
                ComponentAction(
                    action = ComponentAction.Action(
                        uri = searchUri
                    ),
                    componentData = data
                )
            )
          },
          modifier = Modifier
              .fillMaxWidth()
              .defaultMinSize(minHeight = 48.dp)
              .testTag("browseLandingHeader"),
          shape = RectangleShape,
          contentPadding = PaddingValues(0.dp)
      ) {
        // The label, its color and its style are all resolved inside the button content when it is
        // composed, from string resources and the theme accessor.
        val text = stringResource(R.string.browse_landing_header_label)
        val textColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldText
        val textStyle = TorsaRexThemeAccessor.style.buttonStyle.searchbarStyles
        // The text fills the button's width and uses the search bar's input field text color and
        // the search bar text style.
        CuentoText(Modifier.fillMaxWidth(), text, textStyle, textColor)
      }
    }
  }
}
