/*
 * Binds a regular card into the entity layout: the title, a bullet-separated block of detail tags,
 * a background image chosen by device class, and an accessibility description built from the
 * label, title, tag count and joined tags. On tablets the image uses the wide-screen aspect ratio
 * and its matching thumbnail URL; otherwise it uses the thumbnail's own ratio and cropped URL. No
 * actions are emitted.
 */
package com.evtetec.prism.ui.torsarex

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.evtetec.extensions.setFormattedContentDescription
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import app.card2.CardPresenter
import app.card2.ComponentAction
import app.android.StringResources
import resources.BooleanResources
import resources.StringKeys
import databinding.EntityCardBinding
import deviceinfo.DeviceInfo
import io.reactivex.Observable

class TorsaRexEntityCardBinder(
        view: View,
        private val deviceInfo: DeviceInfo,
        stringHelper: StringResources
) : CardPresenter<RegularCard> {
    private val binding: EntityCardBinding = EntityCardBinding.bind(view)
    /**
     * The label is read once at construction and reused for every card bound afterwards.
     */
    private val label = stringHelper.getString(StringKeys.entityLabel)

    override fun loadCard(cardData: ComponentData<RegularCard>): Observable<ComponentAction> {
        return binding.bindEntity(cardData.detail)
    }

    private fun EntityCardBinding.bindEntity(detail: RegularCard): Observable<ComponentAction> {
        entityLeadTitle.updateTextOrGone(detail.primaryText)
        entityBottomMetaData.bindMetaData(detail.detailTags)
        entityLeadBackgroundImage.loadImageWithAspectRatio(resolveImageUrl(detail), resolveBackground(detail))
        entityLeadTitle.setFormattedContentDescription(
                label,
                detail.primaryText,
                detail.detailTags.size.toString(),
                detail.detailTags.joinTags()
        )

        return Observable.empty()
    }

    private fun List<String>.joinTags(): String {
        val joinTags = SpannableStringBuilder()
        // Each tag ends with a period and no space, so [a, b] becomes "a.b.".
        forEach { joinTags.append("$it.") }
        return joinTags.toString()
    }

    private fun TextView.bindMetaData(metaData: List<String>) {
        val spannableStringBuilder = SpannableStringBuilder()
        // halfSize is the index of the last tag on the first line. 5 tags give ceil(2.5) - 1 = 2,
        // 4 tags give 1, and 0 tags give -1.
        val halfSize = (Math.ceil(metaData.size.toDouble() / 2) - 1).toInt()
        // On a tablet, as reported by deviceInfo, or with two tags or fewer, all tags stay on one
        // line.
        val isTabletLayout = (deviceInfo.isTablet()).or(metaData.size <= 2) // Single line
        for ((index, s) in metaData.withIndex()) {
            spannableStringBuilder.append(s)
            // Phone trace with five tags a to e: separators follow a and b, a newline follows c at
            // halfSize 2, and a separator follows d, giving "a • b • c", then "d • e".
            if (needsSeparator(isTabletLayout, metaData.size, halfSize, index)) {
                spannableStringBuilder.append(" \u2022 ")
            } else if (!isTabletLayout && index == halfSize) {
                spannableStringBuilder.append("\n")
            }
        }
        updateTextOrGone(spannableStringBuilder.toString())
    }

    private fun needsSeparator(isTabletLayout: Boolean, metaDataSize: Int, halfSize: Int, index: Int): Boolean {
        // No separator is added after the last tag. On the phone layout the halfSize index gets a
        // line break instead.
        return (isTabletLayout || index != halfSize) && (index != metaDataSize - 1)
    }

    private fun EntityCardBinding.resolveBackground(detail: RegularCard): AspectRatio {
        return if (isTablet()) {
            detail.deviceAspectRatio.wideScreen
        } else {
            // Falls back to AspectRatio.Fit when the card has no thumbnail.
            detail.thumbnail?.ratio ?: AspectRatio.Fit
        }
    }

    private fun EntityCardBinding.resolveImageUrl(detail: RegularCard): String? {
        return if (isTablet()) {
            detail.thumbnail?.getUrlForRatio(detail.deviceAspectRatio.wideScreen)
        } else {
            detail.thumbnail?.croppedUrl
        }
    }

    /**
     * This check reads a boolean resource, while bindMetaData asks deviceInfo, so the image and
     * tag-layout decisions come from separate sources.
     */
    private fun EntityCardBinding.isTablet() = entityLeadBackgroundImage.resources.getBoolean(BooleanResources.isTablet)
}
