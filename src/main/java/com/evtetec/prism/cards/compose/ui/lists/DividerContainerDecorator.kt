/*
 * Wraps each list item in a Column and, after every item except the last, draws a divider made of
 * a top margin, a coloured bar and a bottom margin. Colour and spacing come from two composable
 * accessors that are called on every composition. The caller supplies index and lastIndex, and
 * only their comparison decides whether the divider appears.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdgeWidth
import app.ui.divider.CuentoDividerStyle as DividerStyle

class DividerContainerDecorator(
    private val colorAccessor: @Composable () -> Color,
    private val styleAccessor: @Composable () -> DividerStyle,
) : ContainerDecorator {
    @Composable
    override fun Decorate(
        component: ComponentData<out ComponentDetail>,
        index: Int,
        lastIndex: Int,
        content: @Composable (Int, ComponentData<out ComponentDetail>) -> Unit,
    ) {
        // The accessors are composable, so they are called here in the composable body and not at
        // construction.
        val dividerColor = colorAccessor()
        val style = styleAccessor()
        Column {
            content(index, component)
            // Do not add divider on the last item
            if (index != lastIndex) {
                Spacer(modifier = Modifier.height(style.dividerTopMargin))
                // The bar's thickness comes from dividerHeight, and applyEdgeToEdgeWidth(false)
                // sets its width. The test tag lets UI tests find the bar.
                Spacer(
                    modifier = Modifier
                        .height(style.dividerHeight)
                        .applyEdgeToEdgeWidth(false)
                        .background(
                            color = dividerColor,
                        )
                        .testTag("cuentoDivider"),
                )
                Spacer(modifier = Modifier.height(style.dividerBottomMargin))
            }
        }
    }
}
