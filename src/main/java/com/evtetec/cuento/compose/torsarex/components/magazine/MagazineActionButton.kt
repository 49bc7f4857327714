/*
 * Draws a magazine action as an icon, or a progress spinner, above uppercase label text, styled
 * from the TorsaRex theme's heading style and almeTroLead color scheme. When an action Uri is
 * given, a tap either sends a ComponentAction carrying that Uri and the component data to the
 * handler, or, with bottomSheet set, opens a modal sheet instead. The sheet's confirm click closes
 * the sheet and then sends the same action. One remembered flag links the tap to the sheet's
 * dismiss and confirm callbacks. MagazineActionIcon draws the spinner and the icon in one Box.
 */
package com.evtetec.cuento.compose.torsarex.components.magazine

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.card2.ComponentAction
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.components.TorsaRexMagazineBottomSheet
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.card.ComponentData
import app.android.StringResources
import app.feed.style.MagazineActionIconColorScheme
import app.feed.style.MagazineActionIconStyle

/**
 * The opt-in is needed because rememberModalBottomSheetState is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MagazineActionButton(componentData: ComponentData<*>,
                                  actionHandler: (ComponentAction) -> Unit,
                                  text: String,
                                  stringHelper: StringResources,
                                  loading: Boolean = false,
                                  actionUri: Uri? = null,
                                  @DrawableRes iconResourceId: Int? = null,
                                  bottomSheet: Boolean = false) {

    // Created on each composition whether or not a sheet can appear; it is used only by the sheet
    // below.
    val bottomSheetState = rememberModalBottomSheetState()
    // Survives recomposition; the tap sets it to true only when bottomSheet is set, and both the
    // dismiss and confirm callbacks reset it to false.
    val showBottomSheet = remember { mutableStateOf(false) }
    val almeTroLeadStyle = TorsaRexThemeAccessor.style.headingStyle
    val almeTroLeadColorScheme = TorsaRexThemeAccessor.colorScheme.almeTroLead

    // With no actionUri the plain Modifier is used, so the button cannot be tapped even when
    // bottomSheet is true; a call with only loading = true therefore draws a spinner that does
    // nothing when tapped.
    val clickableModifier = actionUri?.let { clickActionUri ->
        Modifier.clickable {
            if (bottomSheet) {
                showBottomSheet.value = true
            } else {
                // The handler gets the tapped Uri together with componentData, so it can tell
                // which component raised the action.
                actionHandler(ComponentAction(ComponentAction.Action(uri = clickActionUri), componentData))
            }
        }
    } ?: Modifier

    // Width comes from the theme style, so every action button in a row has the same width.
    Column(
        modifier = clickableModifier
            .width(almeTroLeadStyle.actionButtonWidth)
            .padding(start = 2.dp, top = 26.dp, end = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Error is always false here, so the icon always takes the default tint.
        MagazineActionIcon(
            loading,
            iconResourceId,
            false,
            almeTroLeadStyle.actionIcon,
            almeTroLeadColorScheme.actionIcon,
        )
        Spacer(Modifier.height(6.dp))
        // The label is uppercased before drawing, so "Bookmark" is shown as "BOOKMARK".
        CuentoText(
            modifier = Modifier.testTag("magazineActionText"),
            text = text.uppercase(),
            style = almeTroLeadStyle.actionText,
            color = almeTroLeadColorScheme.actionText
        )
    }

    // Composed outside the Column and only while the flag is true; its colors and style come from
    // the same almeTroLead scheme and heading style as the button.
    if (showBottomSheet.value) {
        val magazineBottomSheetColorScheme = almeTroLeadColorScheme.bottomSheetColorScheme
        val magazineBottomSheetStyle = almeTroLeadStyle.bottomSheetStyle
        TorsaRexMagazineBottomSheet(
            dismissRequest = { showBottomSheet.value = false },
            sheetState = bottomSheetState,
            colorScheme = magazineBottomSheetColorScheme,
            stringHelper = stringHelper,
            style = magazineBottomSheetStyle,
            onclickEvent = {
                showBottomSheet.value = false
                actionUri?.let { actionUri ->
                    actionHandler(ComponentAction(ComponentAction.Action(uri = actionUri), componentData))
                }
            }
        )
    }
}

/**
 * Stacks the spinner and the icon in one Box, so while loading they overlap at the same
 * style.size; the error flag picks the error tint over the default one.
 */
@Composable
internal fun MagazineActionIcon(loading: Boolean,
                                @DrawableRes iconResourceId: Int?,
                                error: Boolean,
                                style: MagazineActionIconStyle,
                                colorScheme: MagazineActionIconColorScheme) {
    Box(modifier = Modifier) {
        if(loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(style.size)
                    .testTag("magazineActionProgress"),
                color = colorScheme.progressBar
            )
        }

        // With no icon and loading false, the Box is left empty.
        iconResourceId?.let { iconResourceId ->
            Icon(
                imageVector = ImageVector.vectorResource(iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(style.size)
                    .padding(if (loading) style.progressPadding else style.defaultPadding)
                    .testTag("magazineActionIcon"),
                tint = if (error) colorScheme.error
                       else colorScheme.default
            )
        }
    }
}
