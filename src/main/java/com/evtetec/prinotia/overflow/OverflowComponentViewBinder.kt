/*
 * Binds one overflow item detail to its view and turns taps on the root view into component
 * actions. loadCard sets the title and the icon, and shows or hides the progress bar depending on
 * the icon variant. It then applies any color override to both the title and the icon, and dims
 * and disables the root when the item is disabled. The returned Observable emits one action for
 * each click, so nothing is emitted until a caller subscribes.
 */
package com.evtetec.prinotia.overflow

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prinotia.PrinoTiaIds
import com.evtetec.extensions.getFloatResource
import com.evtetec.extensions.setInvisible
import com.evtetec.extensions.show
import com.evtetec.prism.card.ComponentData
import databinding.OverflowComponentBinding
import io.reactivex.Observable

class OverflowComponentViewBinder(view: View) :
        CardPresenter<OverflowComponentDetail> {

    private val binding = OverflowComponentBinding.bind(view)

    override fun loadCard(cardData: ComponentData<OverflowComponentDetail>): Observable<ComponentAction> =
            with(binding) {
                val detail = cardData.detail
                title.text = root.context.getString(detail.titleResourceId)
                // Both icon variants show the menu icon. Only DrawableWithProgressIcon shows the
                // progress bar; the plain DrawableIcon variant hides it.
                when (val icon = detail.icon) {
                    is OverflowComponentDetail.Icon.DrawableIcon -> {
                        downloadProgressBar.setInvisible()
                        menuIcon.setMenuIcon(icon.resourceId)
                    }

                    is OverflowComponentDetail.Icon.DrawableWithProgressIcon -> {
                        downloadProgressBar.show()
                        menuIcon.setMenuIcon(icon.resourceId)
                    }
                }

                // The override is a color resource id that is resolved against the view's context.
                // When it is null, this step leaves the title and icon colors untouched.
                detail.textColorOverride
                        ?.let { ContextCompat.getColor(root.context, it) }
                        ?.apply {
                            title.setTextColor(this)
                            menuIcon.setColorFilter(this)
                        }

                root.applyAlpha(detail.enabled)
                root.isEnabled = detail.enabled

                // Each click emits an action carrying the item's uri
                root.clicks().map {
                    ComponentAction(detail.uri, cardData)
                }

            }

    private fun View.applyAlpha(isEnabled: Boolean) {
        alpha = if (isEnabled) {
            1.0f
        } else {
            // Disabled items take their alpha from a float resource, while enabled items are fully
            // opaque.
            context.getFloatResource(PrinoTiaIds.disabledAlpha)
        }
    }

    private fun ImageView.setMenuIcon(@DrawableRes resId: Int) {
        // Making the icon visible first means it appears even if the layout or an earlier bind had
        // hidden it.
        show()
        setImageResource(resId)
    }
}
