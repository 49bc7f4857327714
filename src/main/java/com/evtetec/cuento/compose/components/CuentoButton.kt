/*
 * Renders a themed Material 3 button whose inside is picked by the ButtonContent variant: icon
 * only, icon with text, or text only. CuentoButton hands padding, colors, shape and border to the
 * Material Button and dispatches on the variant to private composables, which share ButtonIcon,
 * IconSpace and RenderText. Icon size, spacing, text style, line limit, capitalization, border
 * width, shape and default colors are read from CuentoApplicationThemeAccessor during composition,
 * so these composables must run under that theme. Each rendered piece carries a test tag so UI
 * tests can find the icon, which side it is on, and the text.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.cuento.style.InteractiveColor
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import androidx.compose.ui.unit.Dp

// Sub-components
// 1. Horizontally stack the text & icon
// 2. Button with Icon only
// 3. Button with Icon and text
// 4. Button with Text only

@Composable
fun CuentoButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonType: ButtonContent,
    colors: ButtonColors = buttonDefaultColors(),
    shape: Shape = buttonShape(),
    border: BorderStroke = buttonBorder(Color.Unspecified),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The Button's content slot lays its children out in a row, so the renderers emit icon, spacer
    // and text as siblings side by side without a Row of their own.
    androidx.compose.material3.Button(
        enabled = enabled,
        modifier = modifier,
        colors = colors,
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        onClick = onClick
    ) {
        // Each branch smart-casts buttonType, so the matching renderer receives the concrete
        // content type and its fields.
        when (buttonType) {
            is ButtonContent.IconContent -> IconButton(content = buttonType)
            is ButtonContent.IconTextContent -> {
                // Falls back to the theme's spacing when the content sets none
                val iconSpacing = buttonType.iconSpacing ?: CuentoApplicationThemeAccessor.style.button.iconSpacing
                IconTextButton(content = buttonType, iconSpacing = iconSpacing)
            }
            is ButtonContent.TextContent -> TexButton(content = buttonType)
        }
    }
}

@Composable
fun ButtonIcon(
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    val iconStyle = CuentoApplicationThemeAccessor.style.button
    // contentDescription is null, so accessibility services treat the icon as decorative; any
    // spoken label has to come from the text or the caller's modifier.
    Icon(
        modifier = modifier.size(iconStyle.iconSize),
        imageVector = icon,
        contentDescription = null,
    )
}

@Composable
private fun IconButton(content: ButtonContent.IconContent) {
    ButtonIcon(
        modifier = Modifier.testTag("cuentoButtonIcon"),
        icon = content.icon,
    )
}

@Composable
private fun IconTextButton(
    content: ButtonContent.IconTextContent,
    iconSpacing: Dp
) {
    // Only END puts the icon after the text; every other alignment value renders the icon first.
    when (content.iconAlign) {
        CuentoButtonIconAlign.END -> RenderEndIcon(content, iconSpacing)

        else -> RenderStartIcon(content, iconSpacing)
    }
}

@Composable
private fun RenderEndIcon(content: ButtonContent.IconTextContent, iconSpacing: Dp) {
    // Order is text, gap, icon; a "Next" label with an arrow icon shows the arrow on the trailing
    // side.
    RenderText(content.text)
    IconSpace(iconSpacing)
    ButtonIcon(
        modifier = Modifier.testTag("cuentoButtonIconEnd"),
        icon = content.icon,
    )
}

@Composable
private fun RenderStartIcon(content: ButtonContent.IconTextContent, iconSpacing: Dp) {
    ButtonIcon(
        modifier = Modifier.testTag("cuentoButtonIconStart"),
        icon = content.icon,
    )
    IconSpace(iconSpacing)
    RenderText(content.text)
}

@Composable
fun IconSpace(iconSpacing: Dp) {
    // size sets both width and height to iconSpacing, so in the row it gives a horizontal gap of
    // that width and also a minimum height of the same amount.
    Spacer(modifier = Modifier.size(iconSpacing))
}

@Composable
private fun RenderText(content: StyledText) {
    // A style set on the content wins over the theme's text style, and text past maximumLines is
    // cut off with an ellipsis.
    Text(
        modifier = Modifier.testTag("cuentoButtonText"),
        style = content.style ?: CuentoApplicationThemeAccessor.style.button.text.style,
        maxLines = CuentoApplicationThemeAccessor.style.button.text.maximumLines,
        text = when (CuentoApplicationThemeAccessor.style.button.text.textAllCaps) {
            // Kotlin's uppercase() does not depend on the device locale, so "go" always becomes
            // "GO".
            true -> content.text.uppercase()
            false -> content.text
        },
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun TexButton(content: ButtonContent.TextContent) {
    RenderText(content.text)
}

/**
 * The width comes from the theme and the color from the caller; CuentoButton's default border
 * passes Color.Unspecified.
 */
@Composable
fun buttonBorder(color: Color) = BorderStroke(
    width = CuentoApplicationThemeAccessor.style.button.borderSize,
    brush = SolidColor(value = color)
)

@Composable
fun buttonShape(): Shape =
    CuentoApplicationThemeAccessor.style.button.shape

@Composable
private fun fetchButtonContent(): InteractiveColor =
    CuentoApplicationThemeAccessor.colorScheme.button.content

/**
 * Each default reads the enabled or disabled pair of the theme's button InteractiveColor, so a
 * caller can override one slot and keep the theme's values for the other three.
 */
@Composable
private fun buttonDefaultColors(
    containerColor: Color = fetchButtonContent().enabled.background,
    contentColor: Color = fetchButtonContent().enabled.content,
    disabledContainerColor: Color = fetchButtonContent().disabled.background,
    disabledContentColor: Color = fetchButtonContent().disabled.content
): ButtonColors =
    ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
