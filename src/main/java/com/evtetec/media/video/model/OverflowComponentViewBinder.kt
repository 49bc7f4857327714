/*
 * Binds one overflow menu row to its view. loadCard sets the title from a string resource and
 * shows the icon drawable. It then returns a stream in which every click on the whole row becomes
 * an action carrying the component's uri and data.
 */
package com.evtetec.media.video.model

import android.view.View
import android.widget.ImageView
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.show
import com.evtetec.prism.card.ComponentData
import databinding.OverflowComponentBinding
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
class OverflowComponentViewBinder(
  view: View
) : CardPresenter<VideoPlayerOverflowComponent> {

  private val binding = OverflowComponentBinding.bind(view)

  override fun clear() = super.clear()

  override fun loadCard(cardData: ComponentData<VideoPlayerOverflowComponent>): Observable<ComponentAction> {
    // titleResourceId must name an existing string resource, or getString throws.
    binding.title.text = binding.root.context.getString(cardData.detail.titleResourceId)
    setMenuIconResource(binding.menuIcon, cardData.detail.icon)
    // Each click on the root view emits an action for the component's uri
    return binding.root.clicks()
      .map { ComponentAction(cardData.detail.uri, cardData) }
  }

  private fun setMenuIconResource(view: ImageView, iconResId: Int) {
    // The icon view is shown on every bind, before its image is set.
    view.show()
    view.setImageResource(iconResId)
  }
}
