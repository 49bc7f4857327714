/*
 * Renders a list of HTML strings as text views in one container, separated by fixed-height spacer
 * views. loadCard passes the data to renderBullets, which reuses item views where it can and
 * inflates the rest. The layout is kept as item, divider, item, with no divider after the last
 * item. The last rendered data is stored so that the next call can compare list sizes.
 */
package com.evtetec.commerce.prism.components.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.prism.data.BulletsData
import com.evtetec.prism.card.ComponentData
import commerce.DimenRes
import databinding.BulletItemBinding
import databinding.BulletListBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction
import ui.text.applyTextAppearance

/**
 * Renders bullet list card.
 */
class BulletListComponentBinder(view: View) : CardPresenter<BulletsData> {

    private val binding = BulletListBinding.bind(view)
    /**
     * Starts empty so the first render inflates every item. It is updated before the loop, so the
     * next call compares against this render.
     */
    var bullets = BulletsData(textItems = emptyList(), toggleOption = null)
        private set

    private val context: Context
        get() = binding.root.context

    override fun loadCard(cardData: ComponentData<BulletsData>): Observable<ComponentAction> {
        renderBullets(cardData.detail)
        return Observable.never<ComponentAction>()
    }

    fun renderBullets(bullets: BulletsData) {
        // True only when the new list is shorter, and then every child is rebuilt. An equal or
        // longer list reuses views in place.
        val isNumberChanged = this.bullets.textItems.size > bullets.textItems.size
        if (isNumberChanged) {
            binding.bulletsContainer.removeAllViews()
        }
        this.bullets = bullets
        bullets.textItems.forEachIndexed { index, textItem ->
            // Bullet items alternate with divider views, so item N sits at child 2 * N.
            val item = binding.bulletsContainer.getChildAt(index * 2)
            val bulletText = HtmlCompat.fromHtml(textItem, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (item != null) {
                val itemBinding = BulletItemBinding.bind(item)
                itemBinding.bulletText.text = bulletText
            } else {
                val itemBinding = BulletItemBinding.inflate(LayoutInflater.from(context))
                itemBinding.bulletText.text = bulletText
                // Only newly inflated items get the text appearance. Reused items keep the one
                // they were given when created.
                itemBinding.bulletText.applyTextAppearance(bullets.textAppearance)
                // Handles growth. A list of 2 left item, divider, item (3 children), so at index 2
                // the count 3 equals 2*2-1 and the missing divider is added first.
                if (index > 0 && binding.bulletsContainer.childCount == index * 2 - 1) {
                    addDivider()
                }
                binding.bulletsContainer.addView(itemBinding.root)
                if (index < bullets.textItems.size - 1) {
                    addDivider()
                }
            }
        }
    }

    private fun addDivider() {
        val divider = View(context)
        divider.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimension(DimenRes.bullet_spacing).toInt(),
        )
        binding.bulletsContainer.addView(divider)
    }
}
