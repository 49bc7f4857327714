/*
 * Wraps each top-level list item. Styled groups and nodes are drawn inside a background box as
 * wide as the screen, which holds an inner padded box around the content. All other items call the
 * content lambda directly. A gutter spacer may then follow, outside any background. The injected
 * contentSpacing composable is called for each component, once for the inset padding and again for
 * the gutter height.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.maxScreenWidth
import app.compose.spacing.PrismListItemSpacingConfiguration

/**
 * Decorates top-level components: styled groups and nodes get an edge-to-edge background with
 * inset padding, and every component is followed by gutter spacing unless it uses compact spacing.
 */
class TopLevelContainerDecorator(
    private val contentSpacing: @Composable (component: ComponentData<out ComponentDetail>) -> PrismListItemSpacingConfiguration.Spacing,
) : ContainerDecorator {

    @Composable
    override fun Decorate(
        component: ComponentData<out ComponentDetail>,
        index: Int,
        lastIndex: Int,
        content: @Composable (index: Int, component: ComponentData<out ComponentDetail>) -> Unit,
    ) {
        // Both checks must pass: a group or node without a style key is rendered plain, and so is
        // a styled component of any other type.
        if (component.hasStyleKey() && isGroupOrNode(component)) {
            Box(
                modifier = Modifier
                    .testTag("edgeToEdgeBox")
                    .maxScreenWidth()
                    .background(CuentoPrinoTiaThemeAccessor.colorScheme.nodeComponentColorScheme.secondaryBackground),
            ) {
                // The padding goes on an inner box, so the background still reaches the screen
                // edges while the content is inset.
                InsetContentPadding(component, index, content)
            }
        } else {
            content(index, component)
        }
        // This runs after either branch, so the gutter always sits below the component and outside
        // the background box.
        GutterSpacing(component)
    }

    @Composable
    private fun GutterSpacing(component: ComponentData<out ComponentDetail>) =
        if (component.hasCompactGutterSpacing().not()) {
            // The spacer's height is the gutters value of the same spacing configuration that
            // supplies the inset padding.
            Spacer(
                modifier = Modifier
                    .testTag("cardSpacer")
                    .height(contentSpacing.invoke(component).gutters),
            )
        } else {
            Unit
        }

    @Composable
    private fun InsetContentPadding(
        component: ComponentData<out ComponentDetail>,
        index: Int,
        content: @Composable (index: Int, component: ComponentData<out ComponentDetail>) -> Unit,
    ) {
        // The spacing is read once here and reused for all four sides.
        val spacing = contentSpacing(component)
        Box(
            modifier = Modifier
                .padding(
                    start = spacing.contentPadding.calculateStartPadding(layoutDirection = LayoutDirection.Ltr),
                    end = spacing.contentPadding.calculateEndPadding(layoutDirection = LayoutDirection.Ltr),
                    top = component.detail.topPaddingFor(spacing.contentPadding.calculateTopPadding()),
                    bottom = spacing.contentPadding.calculateBottomPadding(),
                ).testTag("insetPaddingBox"),
        ) {
            content(index, component)
        }
    }

    @Composable
    private fun isGroupOrNode(component: ComponentData<out ComponentDetail>): Boolean {
        // Node, ListNode and GroupCard details qualify; any other detail type never gets the
        // edge-to-edge box.
        return component.detail is ComponentDetail.Standard.Node ||
            component.detail is ComponentDetail.Standard.ListNode ||
            component.detail is ComponentDetail.CardDetail.GroupCard
    }
}
