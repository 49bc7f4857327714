/*
 * Renders a badge component from card data with Compose. Bind hands the detail to
 * RenderBadgeComponents, which maps it through the StandardDetailMapper into a BadgeConfiguration
 * and lets the layout's icon placement choose a column or a row and the order of icon and title.
 * The icon comes from the badge's column or row variant, matching that placement, and is built
 * into an SVG configuration by the IconProvider. The title goes through StyledStringHelper to
 * become an AnnotatedString. Both containers style their background through the ColorProvider and
 * apply the mapped view configuration's layout.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import badge.BadgeConfiguration
import ui.config.ViewConfiguration
import com.evtetec.practical.Alignment
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.StyledStringHelper
import com.evtetec.prism.cards.compose.helper.applyBackgroundStyle
import com.evtetec.prism.cards.compose.helper.applyLayoutConfiguration
import providers.ColorProvider
import providers.IconProvider
import app.card.StandardDetailMapper

/**
 * Binds the standard badge detail. The three injected collaborators are shared by every composable
 * below.
 */
internal class BadgeComponentBinder(
    private val badgeConfigurationProvider: StandardDetailMapper,
    private val iconProvider: IconProvider,
    private val colorProvider: ColorProvider
) : ComponentBinder.StandardBinder<ComponentDetail.Standard.BadgeComponent> {

    /**
     * Badge orientation that is composed out of the given [componentData].
     *
     * @param componentData Instance of [ComponentData] holding a [ComponentDetail.Standard.BadgeComponent].
     *
     * @see ComponentDetail.Standard.BadgeComponent
     */
    @Composable
    override fun Bind(
        componentData: ComponentData<ComponentDetail.Standard.BadgeComponent>
    ) {
        RenderBadgeComponents(componentData.detail)
    }

    @Composable
    private fun RenderBadgeComponents(badgeComponent: ComponentDetail.Standard.BadgeComponent) {
        // The mapping is not wrapped in remember, so it runs each time this composable recomposes.
        // Placements other than the five handled below render nothing.
        val badgeConfiguration = badgeConfigurationProvider.mapStandardDetail(badgeComponent)
        val iconPlacement = badgeConfiguration.layout.iconPlacement

        // The icon placement picks a column or a row and the order of icon and title in it.
        when (iconPlacement) {
            // TOP draws the icon above the title and BOTTOM draws it below, both centred in a
            // column.
            Alignment.TOP, Alignment.BOTTOM -> {
                BadgeColumn(
                    viewConfiguration = badgeConfiguration.viewConfiguration,
                    content = {
                        if (iconPlacement == Alignment.TOP) {
                            BadgeIcon(badgeComponent, badgeConfiguration)
                            BadgeTitle(badgeComponent, badgeConfiguration)
                        } else {
                            BadgeTitle(badgeComponent, badgeConfiguration)
                            BadgeIcon(badgeComponent, badgeConfiguration)
                        }
                    }
                )
            }

            // Only RIGHT puts the title first. LEFT and CENTER both draw the icon before the
            // title, so CENTER looks the same as LEFT.
            Alignment.LEFT, Alignment.RIGHT, Alignment.CENTER -> {
                BadgeRow(
                    viewConfiguration = badgeConfiguration.viewConfiguration,
                    content = {
                        if (iconPlacement == Alignment.RIGHT) {
                            BadgeTitle(badgeComponent, badgeConfiguration)
                            BadgeIcon(badgeComponent, badgeConfiguration)
                        } else {
                            BadgeIcon(badgeComponent, badgeConfiguration)
                            BadgeTitle(badgeComponent, badgeConfiguration)
                        }
                    }
                )
            }

            else -> {}
        }
    }

    @Composable
    private fun BadgeColumn(
        viewConfiguration: ViewConfiguration,
        content: @Composable () -> Unit
    ) {
        // Children are centred on both axes, and the test tag lets UI tests find this container.
        Column(
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .applyBackgroundStyle(
                    viewConfiguration.style,
                    colorProvider
                )
                .applyLayoutConfiguration(viewConfiguration.layout)
                .testTag("badge_column"),
        ) {
            content()
        }
    }

    @Composable
    private fun BadgeRow(
        viewConfiguration: ViewConfiguration,
        content: @Composable () -> Unit
    ) {
        // Children start at the leading edge and are centred vertically, with their own test tag
        // for UI tests.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            modifier = Modifier
                .applyBackgroundStyle(
                    viewConfiguration.style,
                    colorProvider,
                )
                .applyLayoutConfiguration(viewConfiguration.layout)
                .testTag("badge_row"),
        ) {
            content()
        }
    }

    @Composable
    private fun BadgeIcon(
        badgeComponent: ComponentDetail.Standard.BadgeComponent,
        badgeConfiguration: BadgeConfiguration
    ) {
        // The variant follows the placement. For example, BOTTOM reads the column icon, while
        // LEFT, RIGHT and CENTER read the row icon. If that variant or its icon is null, no icon
        // is drawn, even when the other variant has one.
        val badgeIcon = when (badgeConfiguration.layout.iconPlacement) {
            Alignment.TOP, Alignment.BOTTOM -> badgeComponent.badge.column?.icon
            else -> badgeComponent.badge.row?.icon
        }

        if (badgeIcon != null) {
            val icon = badgeIcon.let {
                // Size and asset come from the badge icon, while the whole badge's view
                // configuration is passed along with them.
                iconProvider.createSvgImageConfiguration(
                    assetId = it.assetId,
                    width = it.width,
                    height = it.height,
                    viewConfiguration = badgeConfiguration.viewConfiguration
                )
            }

            SvgImage(
                svgImageConfig = icon,
                modifier = Modifier
            )
        }
    }

    @Composable
    private fun BadgeTitle(
        badgeComponent: ComponentDetail.Standard.BadgeComponent,
        badgeConfiguration: BadgeConfiguration
    ) {
        // The composition's context supplies the resources the styling helper needs.
        LocalContext.current.run {
            // Unlike the icon, the text ignores placement. It prefers the column text and falls
            // back to the row text, so a LEFT badge with both set shows the column text.
            val text = badgeComponent.badge.column?.text ?: badgeComponent.badge.row?.text
            text?.let {
                val styledString: AnnotatedString? = StyledStringHelper.createStyledStringFromTextElement(
                    textElement = it,
                    viewConfiguration = badgeConfiguration.viewConfiguration,
                    resources = resources,
                    colorProvider = colorProvider,
                )

                // The helper can return null, in which case no title is drawn.
                styledString?.let {
                    BasicText(
                        text = it,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
