/*
 * Builds the telemetry context for the entity layout screen, which also acts as a LabelProvider.
 * EntityLayoutContextBuilder is a ViewModel that keeps the latest reference, view state, selected
 * tab and layout identifier between calls. Its setters return the builder so they can be chained,
 * and build() copies the current values into a new immutable context.
 */
package com.evtetec.cuento.entity.layout.telemetry

import androidx.lifecycle.ViewModel
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.LabelProvider
import com.evtetec.model.core.LabelSource
import ui.layout.LayoutIdentifier

/**
 * Telemetry context of the entity layout screen.
 * pageName stays empty while no reference is known.
 */
data class EntityLayoutContext(
    val reference: EntityRef.EntityReference<*>?,
    private val viewState: EntityLayoutViewState?,
    val tabSelected: String?,
    private val layoutIdentifier: LayoutIdentifier?
): LabelProvider {
    /**
     * pageName is fixed at construction: with a reference, it is a LabelFunction that applies the
     * given name lookup to that reference, and without one it is LabelEmpty.
     */
    private val pageName: LabelSource =
        reference?.let { LabelSource.LabelFunction { pageNameOf -> pageNameOf(reference) } }
            ?: LabelSource.LabelEmpty
    override val label: LabelSource
        get() = pageName

    /**
     * Nothing here resets the fields, so each build() reuses every value set earlier on this
     * builder.
     */
    class EntityLayoutContextBuilder : ViewModel() {

        private var reference: EntityRef.EntityReference<*>? = null

        private var viewState: EntityLayoutViewState? = null

        private var tabSelected: String? = null

        private var layoutIdentifier: LayoutIdentifier? = null

        fun build(): EntityLayoutContext = EntityLayoutContext(
            reference = reference,
            viewState = viewState,
            tabSelected = tabSelected,
            layoutIdentifier = layoutIdentifier,
        )

        fun setLayoutIdentifier(layoutIdentifier: LayoutIdentifier): EntityLayoutContextBuilder =
            apply { this.layoutIdentifier = layoutIdentifier }

        fun setReference(reference: EntityRef.EntityReference<*>?): EntityLayoutContextBuilder =
            apply { this.reference = reference }

        fun setTabSelected(tabSelected: String?): EntityLayoutContextBuilder =
            apply { this.tabSelected = tabSelected }

        /**
         * setViewState and setLayoutIdentifier take non-null values, so once those fields are set,
         * the builder can't clear them.
         */
        fun setViewState(viewState: EntityLayoutViewState): EntityLayoutContextBuilder =
            apply { this.viewState = viewState }
    }
}
