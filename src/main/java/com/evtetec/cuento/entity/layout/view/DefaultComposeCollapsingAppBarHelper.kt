/*
 * Builds the Compose action buttons of a collapsing app bar: back, settings, bookmark and share.
 * Each private composable draws an IconButton with the theme's app bar action-icon background,
 * foreground tint and actionButtonShape. The overrides wrap these buttons in composable lambdas
 * that capture the caller's click handlers, so nothing is drawn until a lambda runs inside a
 * composition. The same overrides report the bar height and whether the bar collapses, and turn
 * header data into a view model through the injected CardMapper.
 */
package com.evtetec.cuento.entity.layout.view

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator
import com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization
import card.mapper.CardMapper
import resources.Drawables
import resources.Strings
import shape.actionButtonShape

/**
 * context is not stored. It only feeds the default appBarHeight, which converts 56 dp to pixels
 * with the display metrics and truncates with toInt, so at density 2.75 the height is 154 px.
 * Passing appBarHeight explicitly leaves context unused.
 */
class DefaultComposeCollapsingAppBarHelper(
    private val canNavigateBack: Boolean = false,
    context: Context,
    private val appBarHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        56f,
        context.resources.displayMetrics
    ).toInt(),
    private val shareMenuItemProvider: CardMapper,
) : SectionComposableFactory {

    @Composable
    private fun BackNavigationAction(onClick: () -> Unit) {
        // The background and the tint come from one actionIcon colour pair, which all four buttons
        // share.
        val actionIconColor = LayoutThemeAccessor.colorScheme.appBar.actionIcon
        IconButton(
            onClick = onClick,
            modifier = Modifier.background(
                color = actionIconColor.background,
                shape = actionButtonShape()
            )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = Drawables.back),
                contentDescription = "Localized description back",
                tint = actionIconColor.foreground
            )
        }
    }

    @Composable
    private fun NavigateToSettingsAction(onClick: () -> Unit) {
        val actionIconColor = LayoutThemeAccessor.colorScheme.appBar.actionIcon
        IconButton(
            onClick = onClick,
            modifier = Modifier.background(
                color = actionIconColor.background,
                shape = actionButtonShape()
            )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = Drawables.settings),
                contentDescription = stringResource(id = Strings.settings),
                tint = actionIconColor.foreground
            )
        }
    }

    @Composable
    private fun BookmarkAction(personalization: BookmarkPersonalization, onClick: () -> Unit) {
        // Only a Value state holding true counts as bookmarked. Updating, a Value holding false or
        // null, or any other state gives false, which picks the plain bookmark icon and label.
        val isBookmarked = (personalization.bookmarkState as? Personalization.State.Value)?.data == true
        val actionIconColor = LayoutThemeAccessor.colorScheme.appBar.actionIcon
        IconButton(
            onClick = onClick,
            modifier = Modifier.background(
                color = actionIconColor.background,
                shape = actionButtonShape()
            ),
            // Disabled while a bookmark change is in progress.
            enabled = personalization.bookmarkState !is Personalization.State.Updating,
        ) {
            // This uses the same Updating check as enabled. While a change is in progress, the
            // button is therefore disabled and shows a 20 dp spinner instead of an icon.
            if (personalization.bookmarkState is Personalization.State.Updating) {
                CuentoCircularProgressIndicator(
                    size = 20.dp,
                    strokeWidth = 2.5.dp
                )
            } else {
                // The icon and the content description are picked from the same isBookmarked flag,
                // so the spoken label matches the drawn icon.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = if (isBookmarked) Drawables.bookmarked else Drawables.bookmark
                    ),
                    contentDescription = stringResource(
                        id = if (isBookmarked) Strings.bookmarked else Strings.bookmark
                    ),
                    tint = actionIconColor.foreground
                )
            }
        }
    }

    @Composable
    private fun ShareAction(onClick: () -> Unit) {
        val actionIconColor = LayoutThemeAccessor.colorScheme.appBar.actionIcon
        IconButton(
            onClick = onClick,
            modifier = Modifier.background(
                color = actionIconColor.background,
                shape = actionButtonShape()
            )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = Drawables.share),
                contentDescription = stringResource(id = Strings.share),
                tint = actionIconColor.foreground
            )
        }
    }

    /**
     * Returns the bar height in pixels, for example 154 with the default height at density 2.75.
     */
    override fun columnCount(): Int = appBarHeight
    /**
     * The bar is collapsible exactly when the helper was built with canNavigateBack, which is
     * false by default.
     */
    override fun isCollapsible(): Boolean = canNavigateBack

    /**
     * The back button is composed only when the caller invokes the returned lambda, and
     * onNavigateBack runs on each click.
     */
    override fun actionComposable(onNavigateBack: () -> Unit): @Composable () -> Unit = {
        BackNavigationAction(onNavigateBack)
    }

    override fun footerComposable(onNavigateToSettings: () -> Unit): @Composable () -> Unit = {
        NavigateToSettingsAction(onNavigateToSettings)
    }

    override fun personalizedComposable(
        personalization: BookmarkPersonalization,
        toggleBookmark: () -> Unit
    ): @Composable () -> Unit = {
        BookmarkAction(personalization, toggleBookmark)
    }

    override fun headerComposable(onShare: () -> Unit): @Composable () -> Unit = {
        ShareAction(onShare)
    }

    /**
     * A null header returns null without calling the mapper. Otherwise the star-projected data is
     * cast to ComponentData<ComponentDetail>. Because the type argument is erased, the cast does
     * not check it at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun headerViewModel(header: ComponentData<*>?) = header?.let { shareMenuItemProvider.map(it as ComponentData<ComponentDetail>) }
}
