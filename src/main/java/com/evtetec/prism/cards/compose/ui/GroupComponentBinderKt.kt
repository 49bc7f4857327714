/*
 * Draws the header row and footer button of a group card section, and sends taps on them to the
 * caller's `actionHandler`. Both the header action and the footer button read the same
 * `actions?.tap` entry. Each shows only when that entry has a title and a URI that parses to
 * something other than `Uri.EMPTY`. On a tap, each builds a `ComponentAction` from the title, the
 * parsed `Uri` and the whole `componentData`. Spacing, text styles and colours come from the
 * theme's group card section style and group colour scheme.
 */
package com.evtetec.prism.cards.compose.ui

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.CuentoInlineText
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.GroupCardSectionStyle
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.helper.maxScreenWidth
import kotlinx.collections.immutable.persistentMapOf
import resources.R

@Composable
internal fun GroupCardSection.GroupCardSectionFooterContent(
  componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
  actionHandler: (ComponentAction) -> Unit,
) {
  val footerAction = actions?.tap
  val footerActionTitle = footerAction?.title
  // A missing action string becomes an empty string, so `Uri.parse` never gets null; the check
  // below compares the result with `Uri.EMPTY`.
  val footerUri = Uri.parse(footerAction?.action ?: "")

  // If the title or URI is missing, this emits nothing, so the section has no footer and no top
  // padding.
  if (footerActionTitle != null && footerUri != Uri.EMPTY) {
    val style = CuentoPrinoTiaThemeAccessor.style.groupCardSectionStyle

    Box(
      modifier = Modifier.fillMaxWidth().padding(top = style.footerButtonTopPadding),
      contentAlignment = Alignment.Center,
    ) {
      // `widthIn` and `heightIn` set only lower bounds, so a long title can make the button larger
      // than the themed minimums.
      CuentoButton(
        modifier = Modifier
          .widthIn(min = style.footerButtonMinWidth)
          .heightIn(min = style.footerButtonMinHeight)
          .testTag("groupCardSectionFooterActionButton"),
        buttonType = ButtonContent.TextContent(StyledText(footerActionTitle)),
        onClick = {
          actionHandler(
            ComponentAction(ComponentAction.Action(footerActionTitle, footerUri), componentData)
          )
        },
      )
    }
  }
}

@Composable
private fun GroupCardSectionHeaderAction(
  title: String?,
  uri: String,
  componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
  actionHandler: (ComponentAction) -> Unit,
) {
  // Shadows the `String` parameter with its parsed `Uri`, so the emptiness check and the click
  // handler both use the parsed value.
  val uri = Uri.parse(uri)

  if (title != null && uri != Uri.EMPTY) {
    val style = CuentoPrinoTiaThemeAccessor.style.groupCardSectionStyle
    val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.groupComponentColorScheme

    // Upper-cased title followed by an inline icon placeholder
    val text = buildAnnotatedString {
      append(title.uppercase())
      append(" ")
      // The id here must match the key in `inlineContent` below; if they differ, the text keeps an
      // empty placeholder and no icon is drawn.
      appendInlineContent("headerActionIcon")
    }
    val inlineContent = persistentMapOf(
      "headerActionIcon" to InlineTextContent(
        Placeholder(12.sp, 14.sp, PlaceholderVerticalAlign.TextCenter)
      ) {
        Column {
          Icon(
            painterResource(R.drawable.ic_header_action),
            null,
            Modifier.wrapContentSize(),
            colorScheme.headerAction,
          )
        }
      }
    )

    CuentoInlineText(
      Modifier
        .clickable {
          // The action carries the title in its original case, not the upper-cased display text.
          actionHandler(
            ComponentAction(ComponentAction.Action(title, uri), componentData)
          )
        }
        .testTag("groupCardSectionHeaderAction"),
      text,
      style.headerAction,
      colorScheme.headerAction,
      inlineContent,
    )
  }
}

@Composable
internal fun GroupCardSection.GroupCardSectionHeaderContent(
  componentData: ComponentData<ComponentDetail.CardDetail.GroupCard>,
  actionHandler: (ComponentAction) -> Unit,
) {
  val headerAction = actions?.tap

  val style = CuentoPrinoTiaThemeAccessor.style.groupCardSectionStyle
  val colorScheme = CuentoPrinoTiaThemeAccessor.colorScheme.groupComponentColorScheme

  // Bottom alignment lines up the title and the smaller action text along their lower edges.
  Row(
    modifier = Modifier
      .applyGroupPadding(style, componentData.detail.prismContentConfiguration.groupStyle)
      .testTag("groupCardSectionHeaderRow"),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Bottom,
  ) {
    CuentoText(
      Modifier.testTag("groupCardSectionHeaderTitle"),
      componentData.detail.header?.primaryText,
      style.title,
      colorScheme.title,
    )
    // The weighted spacer takes all leftover width, so `Arrangement.Center` has no space to share
    // out: the title sits at the start and the action at the end.
    Spacer(Modifier.weight(1f))
    // When there is no tap action, an empty URI is passed, the helper draws nothing, and the row
    // holds only the title.
    GroupCardSectionHeaderAction(
      title = headerAction?.title,
      uri = headerAction?.action ?: "",
      componentData = componentData,
      actionHandler = actionHandler,
    )
  }
}

// Horizontal groups span the screen width with side insets; other groups fill the available width.
private fun Modifier.applyGroupPadding(
    style: GroupCardSectionStyle,
    groupStyle: GroupStyle,
): Modifier =
    if (groupStyle.orientation == GroupStyle.Orientation.HORIZONTAL) {
        // Both branches add the same `titleBottomPadding` below the header.
        maxScreenWidth().padding(
            start = style.headerHorizontalPadding,
            end = style.headerHorizontalPadding,
            bottom = style.titleBottomPadding,
        )
    } else {
        fillMaxWidth().padding(bottom = style.titleBottomPadding)
    }
