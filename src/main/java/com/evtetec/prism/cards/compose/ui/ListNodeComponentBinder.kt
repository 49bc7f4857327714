/*
 * Renders a list node as a titled column in which each child binding gets its own card, with an
 * optional bullet, number or icon marker before the child's content. Bind draws the title and then
 * ListContent, which walks the children in order. The child's index drives the marker choice, the
 * number text, the icon lookup, where dividers go and the test tags. Icon markers pair the node's
 * icons list with the children by position and resolve names through the injected
 * ImageResourceIdProvider. All sizes, paddings and colours are read from
 * CuentoPrinoTiaThemeAccessor.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.Icon2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import kotlinx.collections.immutable.ImmutableList
import resources.DrawableIds
import app.cuento.style.TextStyleConfig

/**
 * The provider is used only in localImageResource, to turn an icon name from the node into a
 * drawable resource id.
 */
class ListNodeComponentBinder(
    private val imageResourceIdProvider: ImageResourceIdProvider
) : ComponentBinder.CompositeBinder<ComponentDetail.Standard.ListNode> {

    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.ListNode>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>
    ) {
        // Only the title and style of the detail are read here; the list rows come from the
        // children argument, not from the detail.
        val node = componentData.detail

        Column(
            modifier = Modifier.padding(top = 8.dp).testTag("listNodeParent")
        ) {
            TitleText(node.title)
            // The children are passed through unchanged, so their order is the order the rows
            // appear in.
            ListContent(componentData, children)
        }
    }


    @Composable
    private fun TitleText(title: String?) {

        // The same style object supplies both the text style and its own padding, so title spacing
        // changes with the theme.
        val titleConfig = CuentoPrinoTiaThemeAccessor.style.listNodeStyle.title
        CuentoText(
            modifier = Modifier
                .padding(titleConfig.padding)
                .testTag("listNodeSectionHeaderTitle"),
            style = titleConfig,
            text = title,
            color = CuentoPrinoTiaThemeAccessor.colorScheme.primaryText
        )
    }


    @Composable
    private fun ListContent(
        componentData: ComponentData<ComponentDetail.Standard.ListNode>,
        children: ImmutableList<ComponentBinding<ComponentDetail>>
    ) {
        val style =
            CuentoPrinoTiaThemeAccessor.style.listNodeStyle
        // Each child gets a separate card, so the list's background and dividers are drawn per row
        // rather than once around the whole list.
        children.forEachIndexed { index, child ->
            CuentoCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = CuentoPrinoTiaThemeAccessor.colorScheme.listNodeColorScheme.background
                    )
                    .testTag("listNodeContent $index")
            ) {
                // 1) Spacing above the first list item
                if (index == 0) {
                    // Only the first card gets this spacer, so the top half of the divider padding
                    // appears once, above the list, and not between rows.
                    Spacer(
                        modifier = Modifier.padding(
                            top = style.dividerPadding.calculateTopPadding(),
                        ),
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The marker sits in the same row as the child's content and is drawn first,
                    // so it appears to the left of the content.
                    RenderListingStyle(componentData.detail, index)
                    // 2) The row contents
                    if (child is ComponentBinding.StandardBinding<*>) {
                        // A standard binding is bound with its data alone.
                        val boundChild = child as ComponentBinding.StandardBinding<ComponentDetail.Standard>
                        boundChild.binder.Bind(boundChild.data)

                    } else if (child is ComponentBinding.CompositeBinding<*>) {
                        // A composite binding also passes its own children, so nested lists or
                        // other composites render recursively inside this row. A child of neither
                        // kind leaves the row with only its marker.
                        val boundChild = child as ComponentBinding.CompositeBinding<ComponentDetail.Standard>
                        boundChild.binder.Bind(boundChild.data, boundChild.children)
                    }
                }

                // The divider goes only between rows. With three children, indexes 0 and 1 get a
                // divider and index 2 gets the bottom spacer instead.
                if (index < children.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(style.dividerPadding).testTag("listNodeDivider $index"),
                        color = CuentoPrinoTiaThemeAccessor.colorScheme.listNodeColorScheme.divider
                    )
                } else {
                    // This bottom spacer mirrors the top spacer, closing the last card with the
                    // bottom half of the divider padding.
                    Spacer(
                        modifier = Modifier.padding(
                            bottom = style.dividerPadding.calculateBottomPadding()
                        ),
                    )
                }
            }
        }
    }

    @Composable
    private fun RowScope.RenderListingStyle(
        componentData: ComponentDetail.Standard.ListNode,
        index: Int
    ) {
        // The same style applies to every row of the node, and only the index changes between
        // rows.
        when (componentData.style) {
            ComponentDetail.Standard.ListNode.Style.BULLET ->
                // 3) Display bullet points according to style
                BulletListItem(index)

            ComponentDetail.Standard.ListNode.Style.ICON ->
                IconListItem(componentData, index)

            ComponentDetail.Standard.ListNode.Style.NUMBER ->
                NumberedListItem(index)

            // NONE and any other style draw no marker, so the child content starts at the row's
            // left edge.
            ComponentDetail.Standard.ListNode.Style.NONE -> {

            }

            else -> {

            }
        }
    }

    @Composable
    private fun RowScope.BulletListItem(
        index: Int
    ) {
        val listNodeStyle = CuentoPrinoTiaThemeAccessor.style.listNodeStyle
        // Every row uses the same bullet drawable; the index appears only in the test tag.
        Icon(
            painter = painterResource(id = DrawableIds.bullet),
            contentDescription = null,
            modifier = Modifier
                .align(listNodeStyle.listingIconAlignment)
                .size(
                    listNodeStyle.listingIconSize
                )
                .testTag("listNodeBullet $index"),
            tint = CuentoPrinoTiaThemeAccessor.colorScheme.primaryText
        )
    }

    @Composable
    private fun RowScope.NumberedListItem(
        index: Int
    ) {
        val listNodeStyle = CuentoPrinoTiaThemeAccessor.style.listNodeStyle
        // Numbers use the listing text style, but they are aligned with the same setting as the
        // icon markers.
        val numberConfig: TextStyleConfig =
            listNodeStyle.listingStyle
        // Numbering is one-based: index 0 shows " 1. " and index 9 shows " 10. ".
        CuentoText(
            modifier = Modifier
                .align(listNodeStyle.listingIconAlignment)
                .padding(numberConfig.padding)
                .testTag("listNodeNumber $index"),
            style = numberConfig,
            text = " ${index + 1}. ",
            color = CuentoPrinoTiaThemeAccessor.colorScheme.primaryText
        )
    }

    @Composable
    private fun RowScope.IconListItem(
        componentData: ComponentDetail.Standard.ListNode,
        index: Int
    ) {

        // If the icons list is empty, the ICON style draws nothing for any row.
        if (componentData.icons.isNotEmpty()) {
            val listNodeStyle = CuentoPrinoTiaThemeAccessor.style.listNodeStyle
            val imagePainter = localImageResource(componentData, index)
            // A missing or unresolved icon leaves the row without a marker instead of falling back
            // to the bullet.
            if (imagePainter != null) {
                Icon(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .align(listNodeStyle.listingIconAlignment)
                        .size(
                            listNodeStyle.listingIconSize
                        )
                        .testTag("listNodeIcon $index"),
                    tint = CuentoPrinoTiaThemeAccessor.colorScheme.primaryText
                )
            }
        }
    }

    @Composable
    private fun localImageResource(
        componentData: ComponentDetail.Standard.ListNode,
        index: Int
    ): Painter? {
        // getOrNull makes a short icons list tolerable. For example, with two icons and three
        // children, the third row gets no icon.
        val icon: Icon2? =
            componentData.icons.getOrNull(index)
        val iconName = icon?.icon
        if (iconName != null) {
            val iconResourceId =
                imageResourceIdProvider.resolveImageResourceId(iconName)
            // An icon name that the provider cannot resolve also yields null, so the row is drawn
            // without a marker.
            if (iconResourceId != null) {
                return painterResource(
                    id = iconResourceId
                )
            }
        }

        return null
    }

}
