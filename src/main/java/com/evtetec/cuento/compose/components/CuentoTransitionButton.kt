/*
 * Draws a Material 3 button whose colors, enabled flag and content all follow a ButtonState that
 * wraps a ButtonContent. CuentoTransitionButton picks a color set for the current state and
 * records the state in a semantics property. It disables the button while the state is in
 * progress. Inside the button, a spinner or the content's icon comes first, then the text. Small
 * private mappers pull the icon, text and style out of each ButtonContent variant, returning null
 * where a variant lacks one. Sizes, spacing, line limits and the default text style come from
 * CuentoApplicationThemeAccessor.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cuento.style.ButtonState
import app.cuento.style.TransitionButtonColor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor

// Semantics property carrying the button's current state.
private val TransitionStateKey = SemanticsPropertyKey<ButtonState<*>>("TransitionState")

/**
 * Delegates to TransitionStateKey so a semantics block can write the state by plain assignment, as
 * CuentoTransitionButton does.
 */
var SemanticsPropertyReceiver.transitionState by TransitionStateKey

/**
 * Compose Transition button widget
 * @param modifier button modifier
 * @param contentPadding content padding
 * @param buttonState render state
 * @param colorScheme color scheme mapping to each [ButtonState]
 * @param shape button shape
 * @param onClick click action
 */
@Composable
fun CuentoTransitionButton(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
  buttonState: ButtonState<ButtonContent>,
  colorScheme: TransitionButtonColor = CuentoApplicationThemeAccessor.colorScheme.transitionButton,
  shape: Shape = buttonShape(),
  onClick: () -> Unit
) {
  // Only InProgressState disables the button, so clicks are ignored and the disabled colors apply
  // only while it is in progress.
  val isInProgress = buttonState is ButtonState.InProgressState
  val colors = buttonColors(buttonState, colorScheme)
  val border = buttonBorder(colorScheme.borderColor)
  Button(
    onClick = onClick,
    modifier = modifier.semantics { transitionState = buttonState },
    enabled = !isInProgress,
    shape = shape,
    colors = colors,
    border = border,
    contentPadding = contentPadding
  ) {
    val buttonType = buttonState.value
    // The spinner takes the icon's place rather than sitting beside it, and the text follows in
    // both cases. An in-progress IconTextContent therefore shows spinner, gap, text.
    if (isInProgress) RenderProgressBar(buttonType) else RenderButtonIcon(buttonType)
    RenderButtonText(buttonType)
  }
}

@Composable
fun TransitionIconSpace(buttonType: ButtonContent) {
  // Only IconTextContent gets a gap after the icon, since an icon-only button has nothing after it
  // to separate.
  if (buttonType is ButtonContent.IconTextContent) {
    IconSpace(CuentoApplicationThemeAccessor.style.button.iconSpacing)
  }
}

@Composable
private fun RenderButtonIcon(buttonType: ButtonContent) {
  val buttonIcon = iconOf(buttonType)
  // TextContent yields a null icon, so neither the icon nor its spacing is emitted.
  buttonIcon?.let {
    ButtonIcon(it, modifier = Modifier.testTag("cuentoTransitionButtonIcon"))
    TransitionIconSpace(buttonType)
  }
}

@Composable
private fun RenderButtonText(buttonType: ButtonContent) {
  val textString = textString(buttonType)
  val textStyle = textStyleOf(buttonType)
  // IconContent yields null text, so no Text is emitted. A null style falls back to the theme's
  // button text style.
  textString?.let {
    Text(
      text = textString,
      modifier = Modifier.testTag("cuentoTransitionButtonText"),
      overflow = TextOverflow.Ellipsis,
      maxLines = CuentoApplicationThemeAccessor.style.button.text.maximumLines,
      style = textStyle ?: CuentoApplicationThemeAccessor.style.button.text.style
    )
  }
}

@Composable
private fun RenderProgressBar(buttonType: ButtonContent) {
  CircularProgressIndicator(
    modifier = Modifier.size(CuentoApplicationThemeAccessor.style.button.iconSize),
    strokeWidth = 2.dp
  )
  // TextContent and IconTextContent get a gap after the spinner because text follows. An
  // in-progress IconContent shows the spinner alone.
  if (buttonType !is ButtonContent.IconContent) IconSpace(CuentoApplicationThemeAccessor.style.button.iconSpacing)
}

@Composable
private fun buttonColors(
  buttonState: ButtonState<ButtonContent>,
  colorScheme: TransitionButtonColor
): ButtonColors {
  // Each state sets its own enabled palette, but every branch maps the disabled colors to
  // inProgressState. That matches the one state in which this component disables the button.
  return when (buttonState) {
    is ButtonState.UnSelectedState -> ButtonDefaults.buttonColors(
      containerColor = colorScheme.unSelectedState.value.background,
      contentColor = colorScheme.unSelectedState.value.foreground,
      disabledContainerColor = colorScheme.inProgressState.value.background,
      disabledContentColor = colorScheme.inProgressState.value.foreground
    )
    is ButtonState.InProgressState -> ButtonDefaults.buttonColors(
      containerColor = colorScheme.inProgressState.value.background,
      contentColor = colorScheme.inProgressState.value.foreground,
      disabledContainerColor = colorScheme.inProgressState.value.background,
      disabledContentColor = colorScheme.inProgressState.value.foreground
    )
    is ButtonState.SelectedState -> ButtonDefaults.buttonColors(
      containerColor = colorScheme.selectedState.value.background,
      contentColor = colorScheme.selectedState.value.foreground,
      disabledContainerColor = colorScheme.inProgressState.value.background,
      disabledContentColor = colorScheme.inProgressState.value.foreground
    )
  }
}

private fun iconOf(buttonType: ButtonContent): ImageVector? {
  return when (buttonType) {
    is ButtonContent.TextContent -> null
    is ButtonContent.IconContent -> buttonType.icon
    is ButtonContent.IconTextContent -> buttonType.icon
  }
}

/**
 * A null result here, as for IconContent, makes RenderButtonText skip the Text entirely.
 */
private fun textString(buttonType: ButtonContent): String? {
  return when (buttonType) {
    is ButtonContent.TextContent -> buttonType.text.text
    is ButtonContent.IconContent -> null
    is ButtonContent.IconTextContent -> buttonType.text.text
  }
}

/**
 * A null result, for IconContent or content without a style, leads RenderButtonText to use the
 * theme's default style.
 */
private fun textStyleOf(buttonType: ButtonContent): TextStyle? {
  return when (buttonType) {
    is ButtonContent.TextContent -> buttonType.text.style
    is ButtonContent.IconContent -> null
    is ButtonContent.IconTextContent -> buttonType.text.style
  }
}
