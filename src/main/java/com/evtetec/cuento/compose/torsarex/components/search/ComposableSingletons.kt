/*
 * Holds two composable lambdas for a search field: a leading search icon and a full-width
 * placeholder text. Each is a val on a singleton object, so it is built once when the object is
 * first used, and callers get the same lambda instance every time.
 */
package com.evtetec.cuento.compose.torsarex.components.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import palette.R

internal object ComposableSingletons {
    /**
     * The icon's content description comes from the palette string resources, so accessibility
     * services read a localized label.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(R.string.search_icon_description)
        )
    }

    /**
     * The text style and colour are read from the theme accessor each time the lambda composes,
     * and the test tag lets UI tests find the placeholder.
     */
    val placeholderLambda: @Composable () -> Unit = {
        CuentoText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("searchPlaceholderText"),
            text = stringResource(R.string.search_placeholder),
            textStyle = TorsaRexThemeAccessor.getStyle().body().regular(),
            color = TorsaRexThemeAccessor.getColorScheme().text().secondary().color()
        )
    }
}
