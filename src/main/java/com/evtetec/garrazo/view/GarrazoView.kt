/*
 * Renders the garrazo screen from GarrazoViewState and turns user actions into GarrazoIntent
 * values. The header style is applied once when the binding is bound. After that, each render
 * either shows a load-error snackbar or updates the title and progress bar and installs the feed
 * fragment. Navigation intents come from two places: pinwheel adapter actions through
 * intentSources, and the offline downloads button through produceIntent.
 */
package com.evtetec.garrazo.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrInvisible
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.NavigationTarget
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.FragmentArguments.Garrazo.GarrazoHeaderStyle
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter
import com.evtetec.garrazo.databinding.FragmentGarrazoBinding
import com.evtetec.garrazo.viewmodel.GarrazoViewState
import app.card2.Component
import app.card2.ComponentAction
import io.reactivex.Observable
import app.query.LayoutSection
import prism.PrismContentConfiguration
import garrazo.R
import app.android.SnackbarHelper
import app.garrazo.SAVED_STATE_KEY

class GarrazoView(
    private val pinwheelAdapter: PinwheelPagedAdapter<Component<*>, ComponentAction>,
    private val snackBarHelper: SnackbarHelper,
    private val garrazoHeaderStyle: GarrazoHeaderStyle,
    private val garrazoTitle: String,
    private val offlineDownloadsUri: Uri,
    private val fragmentManager: FragmentManager,
    private val prinoTiaFragmentFactory: PrinoTiaFragmentNavigator,
    private val prismContentConfiguration: PrismContentConfiguration,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<FragmentGarrazoBinding, GarrazoIntent, GarrazoViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    exceptionHandler
) {

    /**
     * The base view uses this to inflate FragmentGarrazoBinding, which every binding access below
     * relies on.
     */
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarrazoBinding =
        FragmentGarrazoBinding::inflate

    /**
     * A getter, so each access builds a new list around the adapter's action stream. Every action
     * becomes a Navigate intent carrying the action's uri.
     */
    override val intentSources: List<Observable<out GarrazoIntent>> get() {
        return listOf(
            pinwheelAdapter
                .actions()
                .map { GarrazoIntent.Navigate(it.uri) }
        )
    }

    /**
     * savedState is not read here; only viewState drives rendering.
     */
    override fun renderWithSavedState(viewState: GarrazoViewState, savedState: Bundle?) {
        // An OFFLINE header ignores loadError and renders content anyway. Any other style shows
        // the error snackbar and skips renderContent for that state, so the title, progress bar
        // and feed fragment keep their previous state.
        if (viewState.loadError && garrazoHeaderStyle != GarrazoHeaderStyle.OFFLINE) {
            snackBarHelper.showStringResource(binding.container, R.string.garrazo_load_error)
        } else {
            renderContent(viewState)
        }
    }

    override fun onBound() {
        applyHeaderStyle()
    }

    private fun renderContent(viewState: GarrazoViewState) {
        // The state's title is used only for a TITLE_ONLY header with a non-blank title. For
        // example, TITLE_ONLY with title "Picks" shows "Picks", while FULL, or TITLE_ONLY with a
        // null or blank title, shows garrazoTitle.
        binding.tvTitle.text =
            if (garrazoHeaderStyle != GarrazoHeaderStyle.TITLE_ONLY || viewState.title.isNullOrBlank()) garrazoTitle
            else viewState.title

        // While loading, the title chosen above is blanked, so nothing is shown until a
        // non-loading state arrives.
        if (viewState.loading) {
            binding.tvTitle.text = ""
        }
        binding.progressBar.showOrInvisible(viewState.loading)

        // Runs on every non-error render, but it only adds a fragment once a data source is
        // present.
        showPrinoTia(viewState.dataSource)
    }

    /**
     * Runs from onBound, so both container visibilities and the downloads click listener are set
     * once per binding rather than on every render.
     */
    private fun applyHeaderStyle() {
        if (garrazoHeaderStyle == GarrazoHeaderStyle.OFFLINE) showOfflineContainer() else showOnlineContainer()
    }

    private fun showOfflineContainer() {
        binding.onlineContainer.showOrGone(false)
        binding.offlineContainer.showOrGone(true)

        binding.downloadsButton.setOnClickListener(::onDownloadsClick)
    }

    private fun onDownloadsClick(view: View) {
        produceIntent(GarrazoIntent.Navigate(offlineDownloadsUri))
    }

    private fun showOnlineContainer() {
        val isTitleOnly = garrazoHeaderStyle == GarrazoHeaderStyle.TITLE_ONLY
        // Only reached for non-OFFLINE styles. FULL and TITLE_ONLY show the top bar, divider and
        // title. Any other style hides them and shows the feature bar instead.
        val visible =
            garrazoHeaderStyle == GarrazoHeaderStyle.FULL || isTitleOnly

        binding.topBar.showOrGone(visible)
        binding.divider.showOrGone(visible)
        // The completed label appears only for FULL, since TITLE_ONLY is excluded even though
        // visible is true.
        binding.tvCompleted.showOrGone(visible && !isTitleOnly)
        binding.featureBar.showOrGone(!visible)
        binding.tvTitle.showOrGone(visible)
        binding.offlineContainer.showOrGone(false)
        binding.onlineContainer.showOrGone(true)
    }

    private fun showPrinoTia(dataSource: NavigationTarget?) {
        // The feed fragment is only added once; later states keep the existing one
        val currentFragment: Fragment? = fragmentManager.findFragmentByTag(COMPONENT_FEED_FRAGMENT_TAG)
        // A null data source adds nothing. The fragment is placed into R.id.container under the
        // tag, and that tag is what the lookup above finds on later renders.
        if (dataSource != null && currentFragment == null) {
            fragmentManager.beginTransaction().replace(R.id.container, createPrinoTiaFragment(dataSource), COMPONENT_FEED_FRAGMENT_TAG).commit()
        }
    }

    /**
     * Wraps the data source in an untitled LayoutSection with an empty id, no updates and an empty
     * action bar. The same prism configuration is given both to the section and to the fragment
     * arguments.
     */
    private fun createPrinoTiaFragment(dataSource: NavigationTarget): Fragment {
        return prinoTiaFragmentFactory.createFragment(
            FragmentArguments.PrinoTia(
                sectionContent = EntityRef.EntityInstance(
                    LayoutSection(
                        title = "",
                        id = "",
                        dataSource = dataSource,
                        updates = emptyList(),
                        actionBar = LayoutSection.ActionBar(emptyList()),
                        prismContentConfiguration = prismContentConfiguration
                    )
                ),
                prismContentConfiguration = prismContentConfiguration
            )
        )
    }

    companion object {
        /**
         * The tag that marks the feed fragment, so showPrinoTia can tell whether it has already
         * been added.
         */
        private const val COMPONENT_FEED_FRAGMENT_TAG: String = "com.evtetec.garrazo.view.prinoTia"
    }
}
