/*
 * Shows a modal bottom sheet with a title, a divider, and either a loading spinner or a scrollable
 * list of tappable rows built from OverflowComponent items. OverflowMenu reads the theme's
 * prinoTia color scheme and style once and passes the same objects down to TitleDivider and
 * OverflowContent. OverflowContent picks the spinner or the list depending on whether the list is
 * empty. Each row resolves its drawable id and optional color resource, and every row calls the
 * same click callback, which defaults to the dismiss callback.
 */
package com.evtetec.prinotia.overflow.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.evtetec.prinotia.overflow.OverflowComponent
import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.prinotia.CuentoColorScheme
import com.evtetec.cuento.compose.theme.prinotia.CuentoStyle
import com.evtetec.cuento.compose.theme.prinotia.CuentoTheme
import strings.StringHelper

/**
 * Composable view for rendering a list of items inside of a bottom sheet modal.
 *
 * @param stringHelper Helper for localized strings.
 * @param title The localized title displayed within the bottom sheet.
 * @param overflowList The [OverflowComponent] items to display.
 * @param dismissRequest Invoked when the bottom sheet is dismissed.
 * @param onClickEvent Event handler for interactions with action rows; defaults to [dismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun OverflowMenu(
    stringHelper: StringHelper,
    title: String,
    overflowList: List<OverflowComponent>,
    dismissRequest: () -> Unit = {},
    onClickEvent: () -> Unit = dismissRequest,
) {
    // Reading the theme once here lets the title, the dividers and the rows all use the same color
    // scheme and style objects.
    val colorScheme = CuentoTheme.colorScheme.prinoTia
    val style = CuentoTheme.style.prinoTia
    val sheetColor = colorScheme.backgroundColor
    // The sheet stays on screen as long as it is composed, so dismissRequest has to remove it from
    // composition. The default empty lambda leaves the sheet in place after a swipe-down or scrim
    // tap.
    ModalBottomSheet(
        onDismissRequest = dismissRequest,
        modifier = Modifier.testTag("overflowBottomSheet"),
        containerColor = sheetColor,
        dragHandle = {
            BottomSheetDefaults.DragHandle(
                width = style.dragHandleWidth,
                color = colorScheme.dragHandleColor,
            )
        },
    ) {
        // The sheet's content lambda has a ColumnScope receiver, which is what lets TitleDivider
        // call align on its text.
        TitleDivider(
            text = title,
            style = style,
            colorScheme = colorScheme,
        )
        OverflowContent(
            overflowList = overflowList,
            colorScheme = colorScheme,
            stringHelper = stringHelper,
            style = style,
            onClickEvent = onClickEvent,
        )
    }
}

@Composable
private fun ColumnScope.TitleDivider(
    text: String,
    style: CuentoStyle,
    colorScheme: CuentoColorScheme,
) {
    val textStyle = style.titleTextStyle
    val textColor = colorScheme.titleColor

    // The padding comes from style.titleTextStyle, which is the same object as textStyle. Changing
    // one style therefore moves both the font and the spacing.
    CuentoText(
        modifier = Modifier
            .padding(style.titleTextStyle.padding)
            .align(Alignment.Start)
            .testTag("overflowTitle"),
        text = text,
        style = textStyle,
        color = textColor,
    )

    val lineColor = colorScheme.dividerColor
    // The 8.dp top padding keeps the line clear of the title's own padding.
    HorizontalDivider(
        modifier = Modifier.padding(top = 8.dp),
        thickness = 1.dp,
        color = lineColor,
    )
}

@Composable
private fun OverflowContent(
    overflowList: List<OverflowComponent>,
    colorScheme: CuentoColorScheme,
    stringHelper: StringHelper,
    style: CuentoStyle,
    onClickEvent: () -> Unit,
) {
    // An empty list is shown as a spinner. There is no separate empty-state view, so callers pass
    // an empty list while the items are still loading.
    if (overflowList.isEmpty()) {
        Loading()
    } else {
        ActionRowItems(
            colorScheme = colorScheme,
            stringHelper = stringHelper,
            style = style,
            onClickEvent = onClickEvent,
            overflowList = overflowList,
        )
    }

    // The closing divider and bottom spacer are drawn in both branches, so the sheet's bottom edge
    // looks the same while loading and after the items arrive.
    val lineColor = colorScheme.dividerColor
    HorizontalDivider(
        thickness = 1.dp,
        color = lineColor,
    )
    Spacer(Modifier.height(style.bottomSpacing))
}

@Composable
private fun Loading() {
    // The fixed 120.dp height gives the loading sheet a stable size instead of collapsing around
    // the small indicator.
    Box(
        modifier = Modifier
            .height(120.dp)
            .fillMaxWidth()
            .testTag("overflowLoading"),
        contentAlignment = Alignment.Center,
    ) {
        CuentoCircularProgressIndicator()
    }
}

@Composable
private fun ActionRowItems(
    colorScheme: CuentoColorScheme,
    stringHelper: StringHelper,
    style: CuentoStyle,
    onClickEvent: () -> Unit,
    overflowList: List<OverflowComponent>,
) {
    // LazyColumn composes only the visible rows, and the 8.dp vertical padding separates the list
    // from the dividers above and below it.
    LazyColumn(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .testTag("overflowList"),
    ) {
        // No key is supplied, so rows are identified by their position in overflowList.
        items(overflowList) { component ->
            Item(
                onClickEvent = onClickEvent,
                colorScheme = colorScheme,
                stringHelper = stringHelper,
                overflowComponent = component,
                style = style,
            )
        }
    }
}

@Composable
private fun Item(
    onClickEvent: () -> Unit,
    colorScheme: CuentoColorScheme,
    stringHelper: StringHelper,
    overflowComponent: OverflowComponent,
    style: CuentoStyle,
) {
    // Clickable comes after padding, so only the area inside itemPadding responds to taps.
    // onClickEvent takes no argument, so the handler cannot tell which row was tapped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = style.itemMinHeight)
            .padding(style.itemPadding)
            .clickable { onClickEvent() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon tint and the text color use the same lookup: the component's color resource if
        // it has one, otherwise colorScheme.contentColor. For example, a component with colorRes
        // null draws both in contentColor.
        Icon(
            imageVector = ImageVector.vectorResource(id = overflowComponent.icon.contentTypeOf()),
            contentDescription = "overflow",
            tint = overflowComponent.resolveIconTint(LocalContext.current) ?: colorScheme.contentColor,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // overflowComponent.text is passed to stringHelper for the localized string rather than
        // being shown directly.
        CuentoText(
            text = stringHelper.getString(overflowComponent.text),
            style = style.itemTextStyle,
            color = overflowComponent.resolveIconTint(LocalContext.current) ?: colorScheme.contentColor,
        )
    }
}

/*
 * Resolves the drawable resource id of this icon.
 */
private fun OverflowComponent.Icon.contentTypeOf(): Int =
    when (this) {
        is OverflowComponent.Icon.Resource -> this.resId
        is OverflowComponent.Icon.Drawable -> this.resId
    }

/*
 * Resolves the optional color resource of this component into a [Color], or null when none is set.
 */
private fun OverflowComponent.resolveIconTint(
    context: Context,
): Color? {
    // colorRes is nullable and is converted with toInt before use. A null value skips the resource
    // lookup entirely.
    val id = this.colorRes?.toInt()
    return if (id != null) {
        // ContextCompat.getColor returns a packed ARGB Int for the current theme, and Color(Int)
        // wraps it. An id that names no color resource makes getColor throw
        // Resources.NotFoundException.
        Color(color = ContextCompat.getColor(context, id))
    } else {
        null
    }
}
