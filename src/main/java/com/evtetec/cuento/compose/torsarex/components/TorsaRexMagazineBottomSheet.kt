/*
 * Shows a modal bottom sheet with an optional centered title and divider, followed by a single
 * delete action row. The public composable passes dismissal, sheet state, colors and styles into
 * ModalBottomSheet. It then hands the sheet's content to two private helpers in a fixed order:
 * title, then action row, then a closing divider and bottom spacer. Tapping the action row
 * animates the sheet closed before invoking the click callback. That callback defaults to the
 * dismiss callback when none is passed.
 */
package com.evtetec.cuento.compose.torsarex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.components.CuentoText

import kotlinx.coroutines.launch

import resources.R
import app.android.StringResources
import app.feed.style.MagazineBottomSheetColorScheme
import app.feed.style.MagazineBottomSheetStyle

/**
 * Magazine stories bottom Sheet.
 *
 * @param colorScheme the color palette specification.
 * @property sheetState [SheetState].
 * @property dismissRequest what to do when a click is outside.
 * @property stringHelper [StringResources].
 * @property style the feature text styles.
 * @property text The stories text value.
 * @property onclickEvent feeds click delete story event.
 */
@Suppress("FunctionName")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorsaRexMagazineBottomSheet(
    dismissRequest: () -> Unit,
    sheetState: SheetState,
    colorScheme: MagazineBottomSheetColorScheme,
    stringHelper: StringResources,
    style: MagazineBottomSheetStyle,
    text: String? = null,
    onclickEvent: () -> Unit = dismissRequest,
) {

    // The sheet is tagged for UI tests and marked as a traversal group, so accessibility services
    // move through its contents together. The drag handle takes its color from the scheme.
    ModalBottomSheet(
        onDismissRequest = dismissRequest,
        modifier = Modifier
            .testTag("magazineBottomSheet")
            .semantics { isTraversalGroup = true },
        sheetState = sheetState,
        containerColor = colorScheme.containerColor,
        dragHandle = {
            BottomSheetDefaults.DragHandle(color = colorScheme.dragHandleColor)
        },
    ) {
        // Children stack in the sheet's column, so the call order here sets their vertical order.
        // TitleDivider can use ColumnScope because it is called inside this content lambda.
        TitleDivider(text, style, colorScheme)
        ActionRowItem(sheetState, colorScheme, stringHelper, style, onclickEvent)
        HorizontalDivider(
            thickness = 1.dp,
            color = colorScheme.colorDivider,
        )
        // Leaves 50 dp of empty space below the last divider.
        Spacer(modifier = Modifier.height(50.dp))
    }
}

@Composable
private fun ColumnScope.TitleDivider(
    text: String?,
    style: MagazineBottomSheetStyle,
    colorScheme: MagazineBottomSheetColorScheme,
) {
    // When text is null nothing is drawn, and the sheet opens directly on the action row. An empty
    // string still draws a title slot and its divider.
    text?.let {
        // Modifier.align is only available here because this helper has a ColumnScope receiver.
        CuentoText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = text,
            style = style.titleTextStyle,
            color = colorScheme.titleTextColor,
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            thickness = 1.dp,
            color = colorScheme.colorDivider,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ActionRowItem(
    sheetState: SheetState,
    colorScheme: MagazineBottomSheetColorScheme,
    stringHelper: StringResources,
    style: MagazineBottomSheetStyle,
    onclickEvent: () -> Unit,
) {

    // hide() suspends while the sheet animates, so it must be launched in a scope that lives as
    // long as this composable.
    val scope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .padding(
                start = 23.dp,
                top = 26.dp,
                bottom = 26.dp,
            )
            .clickable {
                // Hide the sheet first, then fire the event once it is no longer visible.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion runs whether hide() finished or was cancelled. This check
                    // fires the event only if the sheet really ended up hidden, so a cancelled
                    // hide with the sheet still showing sends nothing.
                    if (!sheetState.isVisible) {
                        // With the default argument this is dismissRequest, so a tap hides the
                        // sheet first and then reports the dismissal.
                        onclickEvent()
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is a fixed string, while the visible label comes from
        // stringHelper.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete),
            contentDescription = "delete",
            tint = colorScheme.actionColor,
        )
        // Adds a 13 dp gap between the icon and its label.
        Spacer(modifier = Modifier.size(13.dp))
        CuentoText(
            text = stringHelper.getString(R.string.press_to_delete),
            style = style.actionTextStyle,
            color = colorScheme.actionColor,
        )
    }
}
