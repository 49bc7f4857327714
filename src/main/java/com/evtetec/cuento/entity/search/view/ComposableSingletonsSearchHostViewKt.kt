/*
 * Holds three composable lambdas for a search field: a search icon, a clear icon and placeholder
 * text. Each is a val on an object, so each lambda is built once and the same instance is reused
 * wherever it is passed. Resources and theme values are read only when a lambda runs inside
 * composition.
 */
package com.evtetec.cuento.entity.search.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.entity.search.theme.SearchTheme
import searchresources.SearchDrawables
import searchresources.SearchStrings

object ComposableSingletonsSearchHostViewKt {

    /**
     * Draws the search drawable tinted with the search field's theme icon colour, and takes its
     * accessibility description from string resources.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(SearchDrawables.searchIcon),
            contentDescription = stringResource(SearchStrings.searchIconDescription),
            tint = SearchTheme.colors.searchField.iconTint
        )
    }

    /**
     * No tint is given, so the material3 Icon falls back to its default, the current content
     * colour.
     */
    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = stringResource(SearchStrings.clearIconDescription)
        )
    }

    /**
     * The test tag lets UI tests find the placeholder, and fillMaxWidth stretches it across the
     * available width while its height wraps the text.
     */
    val placeholderTextLambda: @Composable () -> Unit = {
        val text = stringResource(SearchStrings.searchPlaceholder)
        val color = SearchTheme.colors.searchField.placeholder.textColor
        val style = SearchTheme.typography.placeholder
        CuentoText(
            Modifier.fillMaxWidth().wrapContentHeight().testTag("searchPlaceholderText"),
            text,
            style,
            color
        )
    }
}
