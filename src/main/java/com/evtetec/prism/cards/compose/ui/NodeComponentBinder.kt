/*
 * Renders a node component as a box around a column of header, grouped child list and footer, and
 * draws pinned nodes as a padded card on a background. The binder gives the node detail to the
 * injected header and footer renderers and the child bindings to the list renderer. It wraps each
 * footer action with the node's component data before passing it to the action handler. The file's
 * other composables build header content from a section's icon, title and description, and footer
 * content from the first inline footer action. That footer only appears when the action has a
 * title and a link.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentBinding
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdgeWidth
import com.evtetec.prism.cards.compose.ui.lists.ListFactoryLambda1
import androidx.compose.ui.graphics.Color
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.SimpleComponentRenderer
import com.evtetec.prism.cards.compose.ui.lists.StandardComponentRenderer
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import resources.R
import app.cuento.style.TextStyleConfig

/**
 * The three renderers are injected, so this binder only arranges their output and adds the pinned
 * styling and action wrapping.
 */
class NodeComponentBinder(
    private val listFactory: GroupedCardRenderer,
    private val headerFactory: SimpleComponentRenderer,
    private val footerFactory: StandardComponentRenderer,
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder.CompositeBinder<ComponentDetail.Standard.Node> {
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.Node>,
        children: kotlinx.collections.immutable.ImmutableList<ComponentBinding<ComponentDetail>>
    ) =
        Box(
            modifier =
            Modifier
                .testTag("nodeParent")
                .then(
                    // Pinned entries are drawn as a padded, edge-to-edge card
                    if (componentData.detail.hasPinnedEntryStyle())
                        Modifier
                            .background(CuentoPrinoTiaThemeAccessor.colorScheme.nodeComponentColorScheme.pinnedBackground)
                            .applyEdgeToEdgeWidth(
                                isEdgeToEdge = true,
                            )
                            .padding(24.dp)
                    else {
                        // Non-pinned nodes get an empty Modifier, adding no background, width
                        // change or padding.
                        Modifier
                    },
                )
        ) {
            componentData.apply {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The call order sets the visual stacking: header on top, children in the
                    // middle, footer at the bottom.
                    headerFactory.Render(detail)
                    // Children follow the node's group style, and itemWidth is optional, so a node
                    // without one passes null as the horizontal full-bleed spacing.
                    listFactory.render(
                        components = children,
                        groupStyle = detail.prismContentConfiguration.groupStyle,
                        horizontalFullBleedSpacing = detail.prismContentConfiguration.itemWidth?.value
                    ) { index, child -> ListFactoryLambda1(index, child) }
                    // The footer renderer reports bare ComponentAction.Action values; this lambda
                    // attaches the node's componentData so the outer handler knows which node
                    // raised the action.
                    footerFactory.Render(
                        detail,
                        actionHandler = { action ->
                            actionHandler(
                                ComponentAction(
                                    action = action,
                                    componentData = componentData,
                                )
                            )
                        },
                    )
                }
            }
        }
}

/**
 * Puts the optional icon and the title and description column side by side in one full-width row,
 * centred vertically.
 */
@Composable
internal fun NodeHeaderContent(
  header: GroupCardSection2,
  imageResourceIdProvider: ImageResourceIdProvider,
) {
  Row(
    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
  ) {
    NodeHeaderIcon(
      header = header,
      imageResourceIdProvider = imageResourceIdProvider,
    )
    NodeHeaderMetadata(header = header)
  }
}

@Composable
private fun NodeHeaderIcon(
  header: GroupCardSection2,
  imageResourceIdProvider: ImageResourceIdProvider,
) {
  // Draws nothing when the section has no icon, or when the provider cannot map the icon name to a
  // resource id.
  val iconName = header.icon?.icon
  iconName?.let { resolvedIconName ->
    imageResourceIdProvider.resolveImageResourceId(resolvedIconName)?.let { iconResId ->
      Icon(
        painter = painterResource(id = iconResId),
        contentDescription = stringResource(R.string.node_header_icon_description),
        modifier = androidx.compose.ui.Modifier
          .padding(CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle.iconPadding)
          .size(CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle.iconSize)
          .testTag("nodeGroupCardSectionHeaderIcon"),
        tint = CuentoPrinoTiaThemeAccessor.colorScheme.nodeComponentColorScheme.icon,
      )
    }
  }
}

/**
 * The header may be null. The column, and with it the bottom padding, appears only when a title or
 * a description exists, so an empty header adds no space.
 */
@Composable
private fun NodeHeaderMetadata(header: GroupCardSection2?) {
  val titleText = header?.primaryText
  val descriptionText = header?.secondaryText

  if (titleText != null || descriptionText != null) {
    Column(
      modifier = androidx.compose.ui.Modifier
        .padding(bottom = CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle.titleBottomPadding)
        .testTag("nodeGroupCardSectionHeaderMetadataContainer"),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      // The title relies on the helper's default style, colour and tag. A null title or
      // description is skipped inside the helper, so either text can appear alone.
      GroupCardSectionHeaderMetadataContent(
        text = titleText,
        testTag = "nodeGroupCardSectionHeaderTitle",
      )
      GroupCardSectionHeaderMetadataContent(
        text = descriptionText,
        textStyle = CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle.description,
        textColor = CuentoPrinoTiaThemeAccessor.colorScheme.nodeComponentColorScheme.description,
        testTag = "nodeGroupCardSectionHeaderDescription",
      )
    }
  }
}

/**
 * Every text drawn here is marked as a heading for accessibility. The defaults give title styling,
 * which callers override to show a description.
 */
@Composable
internal fun GroupCardSectionHeaderMetadataContent(
  text: String?,
  textStyle: TextStyleConfig = CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle.title,
  textColor: Color = CuentoPrinoTiaThemeAccessor.colorScheme.nodeComponentColorScheme.title,
  testTag: String = "nodeGroupCardSectionHeaderTitle",
) {
  // Null text emits nothing, so callers can pass optional fields without checking them.
  if (text == null) return

  CuentoText(
    modifier = androidx.compose.ui.Modifier
      .semantics { heading() }
      .testTag(testTag),
    text = text,
    style = textStyle,
    color = textColor,
  )
}

@Composable
internal fun NodeFooterContent(
  nodeComponentDetail: ComponentDetail.Standard.Node,
  actionHandler: (ComponentAction.Action) -> Unit,
) {
  // Only the first inline action is used; any further inline actions are ignored.
  val footerAction = nodeComponentDetail.footer?.actions?.inline?.firstOrNull()
  // A missing footer, action list, action or title ends rendering here, with no button drawn.
  val actionTitle = footerAction?.title ?: return
  val actionUri = footerAction.action

  val actionHref = Uri.parse(actionUri ?: "")
  // A missing link, or one that parses to Uri.EMPTY, also suppresses the button even when a title
  // exists.
  if (actionHref == Uri.EMPTY) return

  val style = CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle
  Box(
    modifier = androidx.compose.ui.Modifier
      .fillMaxWidth()
      .padding(top = CuentoPrinoTiaThemeAccessor.style.nodeGroupCardSectionStyle.footerButtonTopPadding),
    contentAlignment = androidx.compose.ui.Alignment.Center,
  ) {
    // The button is centred and at least the theme's minimum width and height. On click it sends
    // the title together with the parsed Uri.
    CuentoButton(
      modifier = androidx.compose.ui.Modifier
        .widthIn(min = style.footerButtonMinWidth)
        .heightIn(min = style.footerButtonMinHeight)
        .testTag("nodeGroupCardSectionFooterActionButton"),
      buttonType = ButtonContent.TextContent(StyledText(actionTitle)),
      onClick = {
        actionHandler(
          ComponentAction.Action(
            title = actionTitle,
            uri = actionHref,
          ),
        )
      },
    )
  }
}

// Pinned entries are marked by a style tag on the node.
private fun ComponentDetail.Standard.Node.hasPinnedEntryStyle(): Boolean {
  // Only this exact tag string marks a node as pinned; tag lookup is a plain membership test.
  return tags.contains("style:pinned-entry")
}
