/*
 * Converts a flow into a commerce container by turning each screen's modules into component
 * details. A local recursive function dispatches on module type to the helper mappers and recurses
 * into groups. Modules whose mapping is null are dropped. Only the final screen takes the caller's
 * screen style, while the flow's decisions, the analytics and the refresh flag pass through
 * unchanged.
 */
package app.mapping

import android.content.Context
import container.CommerceContainer
import com.evtetec.api.commerce.model.Flow
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.api.commerce.model.module.ModuleType
import com.evtetec.commerce.prism.components.BaseComponentDetail
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.model.core.ProductPackage
import com.evtetec.purchase.CommerceAnalytics

class FlowMapper(
    private val context: Context,
) : ContainerMapper2 {

    override fun flowToCommerceContainer(
        flow: Flow,
        products: List<ProductPackage>,
        screenStyle: ScreenStyle,
        refreshEntitlementsOnDismissal: Boolean,
        analytics: CommerceAnalytics,
    ): CommerceContainer {
        // Returns null for module types that have no component here. isFirst and isLast are
        // relative to the module's own list, so inside a group the positions restart at the
        // group's first child.
        fun componentFor(
            module: Module,
            isFirst: Boolean,
            isLast: Boolean,
            products: List<ProductPackage>,
        ): BaseComponentDetail? {
            return when (module.type) {
                ModuleType.LABEL -> labelComponent(module, products, isFirst)
                ModuleType.DECORATED_LABEL -> module.toText(context, products, isFirst)
                ModuleType.DIVIDER -> module.toDivider()
                ModuleType.BULLETED_LABEL -> module.toSectionHeader(TextAppearance.T10)
                ModuleType.BUTTON -> module.toButton(products, isLast)
                // A group becomes a container with the group's style, and its children are mapped
                // recursively. Children that map to null are dropped, so a group of three whose
                // middle child is a carousel yields two items.
                ModuleType.GROUP -> {
                    toContainer(
                        module.style,
                        module.modules.mapIndexedNotNull { index, groupedModule ->
                            componentFor(groupedModule, index == 0, index == module.modules.lastIndex, products)
                        },
                    )
                }
                ModuleType.IMAGE -> imageForStyle(module)
                ModuleType.HORIZONTAL_BUTTON_LIST -> module.toColumnPair()
                ModuleType.TOGGLE -> toggleComponent(module)
                ModuleType.WEBVIEW -> webViewComponent(module)
                ModuleType.SPACER -> spacerComponent(module)
                // Carousels and variants produce no component, so the mapIndexedNotNull callers
                // leave them out of the screen.
                ModuleType.CAROUSEL, ModuleType.VARIANTS -> null
            }
        }
        return CommerceContainer(
            screens = flow.screens.map { screen ->
                val style = if (screen == flow.screens.lastOrNull()) {
                    screenStyle
                } else {
                    ScreenStyle.REGULAR
                }
                Screen2(
                    id = screen.id,
                    items = screen.modules.mapIndexedNotNull { moduleIndex, module ->
                        componentFor(module, moduleIndex == 0, moduleIndex == screen.modules.lastIndex, products)
                    },
                    shouldUsePrismContainer = false,
                    screenStyle = style,
                    showDismissButton = screen.showsCloseButton,
                )
            },
            decisions = flow.decisions,
            commerceAnalytics = analytics,
            refreshEntitlementsOnDismissal = refreshEntitlementsOnDismissal,
        )
    }
}
