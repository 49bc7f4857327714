/*
 * Renders a regular card as a tappable magazine-issue tile: a full-width cropped thumbnail at the
 * top, a fixed-size cover image overlapping it, then a title and a line of joined detail tags
 * stacked beneath the cover. Bind wraps the content in a clickable card and forwards taps to the
 * injected action handler. RenderContent lays out the four children in a ConstraintLayout, each
 * centered horizontally between the parent edges. Both methods read sizes and margins from the
 * same theme issue style, so changing a dimension there moves the whole layout.
 */
package com.evtetec.cuento.compose.torsarex.components

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import resources.R

/**
 * actionHandler receives a ComponentAction built from the parsed tap URI, the bound data and the
 * tap title.
 */
public class TorsaRexMagazineIssueComponentBinder(
  private val actionHandler: (ComponentAction) -> Unit,
) : ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> {

  @Composable
  override fun Bind(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
    val style = TorsaRexThemeAccessor.style.issueStyle
    // defaultMinSize keeps the card at least cardMinHeight tall when the text is short, while
    // wrapContentHeight lets it grow for a longer title.
    val cardModifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .defaultMinSize(minHeight = style.cardMinHeight)
      .testTag("magazineIssueCard")

    // The click lambda leaves early through return@CuentoCard when the action or its tap string is
    // null, so such cards still take clicks but call nothing; a non-null string goes straight to
    // Uri.parse.
    CuentoCard(
      modifier = cardModifier,
      onClick = {
        val tapAction = componentData.detail.action?.tap
        val parsedTarget = Uri.parse(tapAction?.action ?: return@CuentoCard)
        actionHandler(ComponentAction(parsedTarget, componentData, tapAction?.title))
      },
    ) {
      RenderContent(componentData = componentData)
    }
  }

  @Composable
  private fun RenderContent(componentData: ComponentData<ComponentDetail.CardDetail.RegularCard>) {
    val style = TorsaRexThemeAccessor.style.issueStyle
    val colorScheme = TorsaRexThemeAccessor.colorScheme.issueColorScheme

    ConstraintLayout(modifier = Modifier.wrapContentWidth().wrapContentHeight()) {
      val (thumbnail, issueCover) = createRefs()
      val (titleText, dateText) = createRefs()

      // The thumbnail's own aspect ratio picks the URL variant, falling back to Fit when it has
      // none; a missing thumbnail gives a null URL, which is passed to CuentoImage unchanged.
      val thumbnailUrl = componentData.detail.thumbnail?.getUrlForRatio(
        componentData.detail.thumbnail?.aspectRatio ?: AspectRatio.Fit
      )
      CuentoImage(
        imageUrl = thumbnailUrl,
        modifier = Modifier
          .constrainAs(thumbnail) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .fillMaxWidth()
          .height(style.thumbnailHeight)
          .testTag("magazineIssueCardThumbnail"),
        options = ImageOptions(contentScale = ContentScale.Crop, placeholder = painterResource(R.drawable.image_placeholder_outer_small)),
      )

      // The cover is anchored to the card's top as well, so it overlaps the thumbnail below its top margin.
      CuentoImage(
        imageUrl = componentData.detail.coverUrl,
        modifier = Modifier
          .constrainAs(issueCover) {
            top.linkTo(parent.top, style.coverMarginTop)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .width(style.coverWidth)
          .height(style.coverHeight)
          .testTag("magazineIssueCardCover"),
        options = ImageOptions(contentScale = ContentScale.FillHeight, placeholder = painterResource(R.drawable.image_placeholder_large_item)),
      )

      CuentoText(
        modifier = Modifier
          .constrainAs(titleText) {
            // The title is linked to the cover's bottom rather than the thumbnail's, so it stays
            // below the cover however far the cover overlaps the thumbnail.
            top.linkTo(issueCover.bottom, style.titleMarginTop)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .fillMaxWidth()
          .wrapContentHeight()
          .padding(horizontal = style.titleMarginHorizontal)
          .testTag("magazineIssueCardTitle"),
        text = componentData.detail.primaryText,
        style = style.title,
        color = colorScheme.title,
      )

      // Tags are joined with a spaced bullet, so ["Issue 4", "Spring"] becomes "Issue 4 • Spring";
      // an empty list gives an empty string.
      val date = componentData.detail.detailTags.joinToString(" \u2022 ")
      CuentoText(
        modifier = Modifier
          .constrainAs(dateText) {
            // Chained to the title's bottom, so a title that wraps onto more lines pushes this
            // line down.
            top.linkTo(titleText.bottom, style.issueDateMarginTop)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          }
          .fillMaxWidth()
          .wrapContentHeight()
          .padding(horizontal = style.issueDateHorizontal)
          .testTag("magazineIssueCardDate"),
        text = date,
        style = style.issueDate,
        color = colorScheme.issueDate,
      )
    }
  }
}
