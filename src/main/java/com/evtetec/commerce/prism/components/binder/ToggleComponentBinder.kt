/*
 * Renders sections as TabLayout tabs and turns the user's tab changes into deep-link actions.
 * loadCard rebuilds the tabs and chooses the initial selection from toggleOptionSelected or the
 * section defaults. It restyles tab text as bold or regular as tabs are selected and unselected.
 * It returns a stream that emits a ComponentAction carrying the section key's toggle URI for each
 * later selection. Only the styling subscription is held in disposables; the returned stream
 * belongs to its subscriber.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ui.text.applyTextAppearance
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.screen.view.TextAppearance
import com.evtetec.extension.rx.justFlowable
import com.evtetec.prism.card.ComponentData
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.material.TabLayoutSelectionReselectedEvent
import com.jakewharton.rxbinding3.material.TabLayoutSelectionSelectedEvent
import com.jakewharton.rxbinding3.material.TabLayoutSelectionUnselectedEvent
import com.jakewharton.rxbinding3.material.selectionEvents
import com.jakewharton.rxbinding3.material.selections
import databinding.ToggleBinding
import databinding.ToggleItemBinding
import app.deeplink4.DeepLinkParser2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.prism.data.SectionsData
import app.prism.data.ToggleSection
import commerce.ColorRes

class ToggleComponentBinder(view: View) : CardPresenter<SectionsData.DefaultSections> {
    private val binding = ToggleBinding.bind(view)
    private val disposables = CompositeDisposable()

    override fun clear() = disposables.clear()

    override fun loadCard(cardData: ComponentData<SectionsData.DefaultSections>): Observable<ComponentAction> {
        // Drops the styling subscription from a previous load so that only one observer restyles
        // the tabs.
        disposables.clear()
        binding.commerceToggle.apply {
            // Removing the old tabs first keeps a rebind from duplicating them.
            removeAllTabs()
            addToggleTabs(cardData.detail.sections, cardData.detail.toggleOptionSelected)
        }

        binding.commerceToggle.selectionEvents()
            .subscribe { event ->
                val textView = event.tab.customView as TextView
                when (event) {
                    is TabLayoutSelectionSelectedEvent -> textView.applyTextAppearance(TextAppearance.T10_BOLD, true)
                    is TabLayoutSelectionUnselectedEvent -> textView.applyTextAppearance(TextAppearance.T10, true)
                    is TabLayoutSelectionReselectedEvent -> {
                        // no-op
                    }
                }
            }
            .addTo(disposables)

        // The first emission is the tab that is already selected.
        return binding.commerceToggle.selections()
            .skip(1L)
            .flatMap { tab ->
                val tag = tab.tag
                // ToggleTagData supplies the section key for the URI; a tab without such a tag
                // produces no action.
                if (tag is ToggleTagData) {
                    justFlowable(ComponentAction(
                        uri = with(DeepLinkParser2) { tag.key.toggleUri },
                        componentData = cardData
                    ))
                } else {
                    Observable.never()
                }
            }
    }

    /**
     * Inflates one styled custom view per section and adds a tab whose tag carries the section key
     * and sku.
     */
    private fun TabLayout.addToggleTabs(
        tabs: List<ToggleSection>,
        selectKey: String?
    ) {
        tabs.forEach { item ->
            val tabBinding = ToggleItemBinding.inflate(
                LayoutInflater.from(binding.root.context),
                this,
                false
            )
            tabBinding.root.applyTextAppearance(TextAppearance.T10)
            tabBinding.root.setTextColor(
                ContextCompat.getColorStateList(
                    tabBinding.root.context,
                    ColorRes.toggleTabText
                )
            )

            // With selectKey "b", only the section keyed "b" is selected. With a null selectKey,
            // each section whose isDefault is true is added as selected, so a later one replaces
            // an earlier one as the selected tab.
            val isSelected = selectKey?.let { item.key == it } ?: item.isDefault

            addTab(
                newTab()
                    .setText(item.titleText)
                    .setTag(ToggleTagData(item.key, item.sku))
                    .setCustomView(tabBinding.root),
                isSelected
            )
        }
    }

    /**
     * Stored as the tab tag so that the selection stream can recover the section key; sku is
     * carried but not read here.
     */
    private data class ToggleTagData(
        val key: String,
        val sku: String?
    )
}
