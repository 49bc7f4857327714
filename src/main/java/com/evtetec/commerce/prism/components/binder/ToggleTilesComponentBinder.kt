/*
 * Builds a vertical stack of checkable tiles, one per section, and returns their clicks merged
 * into one stream of deep-link actions. bindTile fills the text and promo, stores the section key
 * as the view tag and sets the initial checked look. On a click, the clicked tile is styled as
 * checked and selection unchecks the others by comparing tags. No subscription is held here, so
 * the click styling runs only while a caller subscribes to the returned stream.
 */
package com.evtetec.commerce.prism.components.binder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.jakewharton.rxbinding3.view.clicks
import databinding.ToggleTileBinding
import databinding.ToggleTilesBinding
import app.deeplink4.DeepLinkParser2
import io.reactivex.Observable
import app.prism.data.SectionsData
import app.prism.data.ToggleSection
import commerce.DimenRes
import commerce.DrawableRes

class ToggleTilesComponentBinder(view: View) : CardPresenter<SectionsData.StackedSections> {
    private val binding = ToggleTilesBinding.bind(view)

    private val resources: Resources
        get() = binding.root.resources

    override fun loadCard(cardData: ComponentData<SectionsData.StackedSections>): Observable<ComponentAction> {
        val toggle = binding.commerceToggleTiles
        // Removing the old tiles keeps repeated loads from stacking duplicate tiles.
        toggle.removeAllViews()
        // For each section, the map inflates a tile unattached, builds its click stream and then
        // adds the tile, so the child order follows the section order.
        return cardData.detail.sections.map { section ->
            val tile = ToggleTileBinding.inflate(LayoutInflater.from(binding.root.context), toggle, false)
            bindTile(tile, section, cardData.detail.toggleOptionSelected)
            tile.root
                .clicks()
                .doOnNext {
                    tile.root.isChecked = true
                    tile.root.strokeWidth = resources.getDimensionPixelOffset(DimenRes.tileStrokeWidthSelected)
                    tile.icon.setImageResource(DrawableRes.tileIconSelected)
                    // The tag holds the section key set in bindTile.
                    selection(tile.root.tag as String, toggle)
                }
                .map {
                    ComponentAction(
                        uri = with(DeepLinkParser2) { section.key.toggleUri },
                        componentData = cardData
                    )
                }
                .also { toggle.addView(tile.root) }
        }.let { toggles -> Observable.merge(toggles) }
    }

    // Unchecks every tile except the one with the given tag.
    private fun selection(tag: String, toggle: LinearLayout) {
        // Tiles whose tag equals the clicked key, including a duplicate key, keep their state;
        // ToggleTileBinding.bind re-wraps each child view to reach its icon.
        toggle.children
            .filter { view -> view.tag.toString() != tag }
            .forEach { tile ->
                ToggleTileBinding.bind(tile).run {
                    root.isChecked = false
                    root.strokeWidth = resources.getDimensionPixelOffset(DimenRes.tileStrokeWidth)
                    icon.setImageResource(DrawableRes.tileIconUnselected)
                }
            }
    }

    private fun bindTileState(
        binding: ToggleTileBinding,
        section: ToggleSection,
        selectedKey: String?
    ) {
        // With selectedKey "a", only the section keyed "a" is checked; with a null selectedKey,
        // the section's own isDefault decides.
        val isSelected = selectedKey?.let { section.key == it } ?: section.isDefault
        binding.root.isChecked = isSelected
        binding.root.strokeWidth = resources.getDimensionPixelOffset(
            if (isSelected) DimenRes.tileStrokeWidthSelected else DimenRes.tileStrokeWidth
        )
        binding.icon.setImageResource(
            if (isSelected) DrawableRes.tileIconSelected else DrawableRes.tileIconUnselected
        )
    }

    private fun bindTile(
        binding: ToggleTileBinding,
        section: ToggleSection,
        selectKey: String?
    ) = binding.apply {
        title.text = section.titleText
        subTitle.text = section.subTitleText
        // A null promo is hidden with GONE so that it takes no layout space.
        if (section.promoText != null) {
            promo.text = section.promoText
            promo.visibility = View.VISIBLE
        } else {
            promo.visibility = View.GONE
        }
        // selection compares sibling tags against this key to decide which tiles to uncheck.
        root.tag = section.key
        bindTileState(this, section, selectKey)
        root.isLongClickable = false
    }
}
