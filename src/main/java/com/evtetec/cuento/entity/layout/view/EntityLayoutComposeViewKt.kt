/*
 * Renders the loaded state of an entity layout screen in Compose: a row of section tabs, the
 * content of the selected section as an embedded Fragment, and an optional mobile-data download
 * dialog. Loaded passes the same sections and selectedSectionIndex to both the tab row and the
 * section host. A tab click never changes the selection itself; it only emits
 * LayoutAction.SectionSelected through produceIntent, so the highlight and the shown section move
 * only when a new state arrives. Styling is read from LayoutThemeAccessor's style and colorScheme.
 * Dialog buttons become LayoutAction streams that are registered with the dialog's own lifecycle.
 */
package com.evtetec.cuento.entity.layout.view

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evtetec.cuento.compose.components.AppBarHeaderScrimState
import com.evtetec.cuento.compose.components.CuentoCollapsingAppBarHeaderScrimState
import com.evtetec.cuento.compose.components.CuentoScrollableTabRow
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.components.TabRowDefaults
import com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.cards.compose.ui.ComposableContent
import app.dialog.DialogFactory
import app.dialog.ModalAction
import app.dialog.ModalDialogFragment
import io.reactivex.Observable
import app.query.LayoutSection
import theme.style.SectionTabsColorScheme
import theme.style.SectionTabsStyle
import theme.style.TabColorScheme
import theme.style.TabRowType
import kotlinx.collections.immutable.ImmutableList
import app.android.util.Stabilizer
import androidx.compose.material3.TabRowDefaults as Material3TabRowDefaults

/**
 * Stacks the tabs, the section content and the download dialog in one column. DownloadDialog adds
 * nothing visible and only runs effects, so the tab row sits directly above the section content.
 */
@Composable
internal fun Loaded(
    state: EntityLayoutViewState.LayoutState.Loaded,
    fragmentManager: Stabilizer<FragmentManager>,
    sectionFragmentFactory: SectionPagerAdapter.SectionFragmentFactory,
    produceIntent: (LayoutAction) -> Unit,
    materialAlertModal: Stabilizer<DialogFactory>,
    addLifeCycleAwareIntentSource: (Observable<out LayoutAction>, Lifecycle) -> Unit,
    collapsingAppBarScrimState: AppBarHeaderScrimState,
) {

    ColumnWithShapeBasedOnAppBarScrim(
        collapseAppBarScrimState = collapsingAppBarScrimState.state,
    ) {

        // The tab click sends the index and the section title. The row keeps highlighting
        // state.selectedSectionIndex until the state changes.
        CuentoTabRow(
            sections = state.sections,
            selectedSectionIndex = state.selectedSectionIndex,
            onTabClick = { index, section -> produceIntent(LayoutAction.SectionSelected(index, section.title)) },
        )

        Sections(
            sections = state.sections,
            selectedSectionIndex = state.selectedSectionIndex,
            fragmentManager = fragmentManager,
            sectionFragmentFactory = sectionFragmentFactory,
        )

        DownloadDialog(
            state.downloadDialog,
            materialAlertModal,
            addLifeCycleAwareIntentSource,
        )
    }
}

/**
 * Draws a plain Column with the caller's modifier unless the theme defines a sections customShape
 * and the scrim state is SCRIM_OFF. A null scrim state therefore also gives the plain Column.
 */
@Composable
private fun ColumnWithShapeBasedOnAppBarScrim(
    collapseAppBarScrimState: CuentoCollapsingAppBarHeaderScrimState?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {

    // The scrim shape only applies while the app bar scrim is off.
    val shape: Shape? =
        LayoutThemeAccessor.style
            .sectionsStyle.customShape
            ?.takeIf { collapseAppBarScrimState == CuentoCollapsingAppBarHeaderScrimState.SCRIM_OFF }

    // Background comes before clip in this chain. The sections colour therefore fills the whole
    // rectangle, and only the column's children are clipped to the shape.
    val scrimModifer =
        shape
            ?.let {

                modifier
                    .background(LayoutThemeAccessor.colorScheme.sections.background)
                    .clip(it)
            }
            ?: modifier

    Column(
        modifier = scrimModifer,
        content = content,
    )
}

/**
 * Chooses between a fixed and a scrollable row from the theme's tabRowType; any other type draws
 * no tabs at all. Only the scrollable variant takes an edge padding, which it reads from its own
 * type.
 */
@Composable
private fun CuentoTabRow(
    sections: ImmutableList<LayoutSection>,
    selectedSectionIndex: Int,
    onTabClick: (Int, LayoutSection) -> Unit,
) {

    val sectionTabsStyle = LayoutThemeAccessor.style.sectionTabsStyle

    when (val type = sectionTabsStyle.tabRowType) {
        is TabRowType.Fixed -> {

            Tabs(
                sectionTabsStyle = sectionTabsStyle,
                sections = sections,
                selectedSectionIndex = selectedSectionIndex,
                onTabClick = onTabClick,
            )
        }
        is TabRowType.Scrollable -> {

            ScrollableTabs(
                sectionTabsStyle = sectionTabsStyle,
                sections = sections,
                selectedSectionIndex = selectedSectionIndex,
                edgePadding = type.edgePadding,
                onTabClick = onTabClick,
            )
        }
        else -> {}
    }
}

@Composable
private fun Tabs(
    sectionTabsStyle: SectionTabsStyle,
    sections: ImmutableList<LayoutSection>,
    selectedSectionIndex: Int,
    onTabClick: (Int, LayoutSection) -> Unit,
) {

    // Tabs appear only with two or more sections. With a single section, neither the row nor its
    // bottom padding is drawn.
    if (sections.count() > 1) {

        val colorScheme = LayoutThemeAccessor.colorScheme
        val tabRowColor = colorScheme.sectionTabs

        TabRow(
            selectedTabIndex = selectedSectionIndex,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            containerColor = tabRowColor.background,
            indicator = { positions ->

                with(Material3TabRowDefaults) {

                    // positions holds one entry per tab, so selectedSectionIndex must lie in 0
                    // until sections.size for this lookup.
                    Indicator(
                        modifier = Modifier.tabIndicatorOffset(positions[selectedSectionIndex]),
                        color = tabRowColor.selectedIndicator,
                    )
                }
            },
        ) {

            val tabColor = tabRowColor.tabColorScheme

            // Each tab gets the active background when it is the selected one and the inactive
            // background otherwise, in addition to the active and inactive title colours set
            // inside CuentoTab.
            sections.forEachIndexed { index, section ->

                CuentoTab(
                    modifier = Modifier
                        .background(if (selectedSectionIndex == index) tabColor.backgroundActive else tabColor.backgroundInactive),
                    index = index,
                    selectedTabIndex = selectedSectionIndex,
                    tabColor = tabColor,
                    sectionTabsStyle = sectionTabsStyle,
                    section = section,
                    onTabClick = onTabClick,
                )
            }
        }

        // Kept inside the count check, so the padding strip disappears together with the row.
        TabBottomPadding(sectionTabsStyle, tabRowColor)
    }
}

/**
 * Works like Tabs but uses the project's scrollable row. It takes the minimum tab width,
 * alignment, indicator width and height from the theme, uses the given edge padding, and draws no
 * divider.
 */
@Suppress("ComposableParametersOrdering")
@Composable
private fun ScrollableTabs(
    sectionTabsStyle: SectionTabsStyle,
    sections: ImmutableList<LayoutSection>,
    selectedSectionIndex: Int,
    edgePadding: Dp,
    onTabClick: (Int, LayoutSection) -> Unit,
) {

    if (sections.count() > 1) {

        val colorScheme = LayoutThemeAccessor.colorScheme
        val tabRowColor = colorScheme.sectionTabs

        CuentoScrollableTabRow(
            selectedTabIndex = selectedSectionIndex,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            minTabWidth = sectionTabsStyle.tabMinWidth,
            containerColor = tabRowColor.background,
            tabAlignment = sectionTabsStyle.tabRowAlignment,
            edgePadding = edgePadding,
            indicator = { positions ->

                with(TabRowDefaults) {

                    Indicator(
                        Modifier.tabIndicatorOffset(
                            positions[selectedSectionIndex],
                            sectionTabsStyle.indicatorWidth,
                        ),
                        sectionTabsStyle.indicatorHeight,
                        tabRowColor.selectedIndicator,
                    )
                }
            },
            divider = {},
        ) {

            val tabColor = tabRowColor.tabColorScheme

            val tabSpace = sectionTabsStyle.tabSpacing
            // Spacing is added only when tabSpacing is specified and greater than zero; otherwise
            // the tabs sit edge to edge.
            val hasTabSpace = tabSpace != Dp.Unspecified && tabSpace > 0.dp

            sections.forEachIndexed { index, section ->

                // Don't need spacing on first tab
                if (hasTabSpace && index > 0) {

                    // Half the spacing goes on each side of every gap, so neighbouring tabs end up
                    // a full tabSpacing apart. For example, with 16.dp, tab 0 gets 8.dp after it
                    // and tab 1 gets 8.dp before it, giving 16.dp between them and nothing at the
                    // outer edges.
                    Spacer(
                        modifier = Modifier
                            .width(tabSpace / 2),
                    )
                }

                CuentoTab(
                    modifier = Modifier
                        .background(if (selectedSectionIndex == index) tabColor.backgroundActive else tabColor.backgroundInactive),
                    index = index,
                    selectedTabIndex = selectedSectionIndex,
                    tabColor = tabColor,
                    sectionTabsStyle = sectionTabsStyle,
                    section = section,
                    onTabClick = onTabClick,
                )

                // Don't need spacing after last tab
                if (hasTabSpace && index < sections.size - 1) {

                    Spacer(
                        modifier = Modifier
                            .width(tabSpace / 2),
                    )
                }
            }
        }

        TabBottomPadding(sectionTabsStyle, tabRowColor)
    }
}

/**
 * The caller supplies the tab's background through modifier. This function sets the selected flag,
 * the click callback, the styled title and the active and inactive content colours.
 */
@Suppress("ComposableNaming")
@Composable
private fun CuentoTab(
    modifier: Modifier = Modifier,
    index: Int,
    selectedTabIndex: Int,
    tabColor: TabColorScheme,
    sectionTabsStyle: SectionTabsStyle,
    section: LayoutSection,
    onTabClick: (Int, LayoutSection) -> Unit,
) {

    Tab(
        selected = index == selectedTabIndex,
        onClick = { onTabClick(index, section) },
        modifier = modifier,
        text = {
            CuentoText(
                text = section.title,
                style = sectionTabsStyle.title,
            )
        },
        selectedContentColor = tabColor.titleActive,
        unselectedContentColor = tabColor.titleInactive,
    )
}

/**
 * Asks the factory for the download-permission dialog and turns each of its button actions into
 * layout actions. The stream is registered against the dialog's lifecycle, so its subscription is
 * tied to the dialog. The dialog is returned so that the caller can dismiss it.
 */
private fun showMobileDataDownloadDialog(
    componentData: ComponentData<*>,
    materialAlertModal: Stabilizer<DialogFactory>,
    addLifeCycleAwareIntentSource: (Observable<out LayoutAction>, Lifecycle) -> Unit,
): ModalDialogFragment =
    materialAlertModal.actual.showDownloadPermission().apply {

        val intents =
            actions
                .flatMap { action ->

                    when (action) {
                        // The negative button only sends Dismiss.
                        ModalAction.NegativeAction -> Observable.just<LayoutAction>(LayoutAction.Dismiss)
                        // isChecked is read when the positive action arrives, so the checkbox
                        // state at tap time decides whether Stop is sent. Concat keeps Stop ahead
                        // of Download(componentData, true).
                        ModalAction.PositiveAction ->
                            Observable.concat<LayoutAction>(
                                // if we're checked, fire a LayoutAction.Stop before the download
                                if (isChecked) Observable.just(LayoutAction.Stop) else Observable.empty(),
                                Observable.just(LayoutAction.Download(componentData, true)),
                            )
                    }
                }

        // Inside apply, actions, isChecked and lifecycle all come from the shown
        // ModalDialogFragment.
        addLifeCycleAwareIntentSource(intents, lifecycle)
    }

/**
 * Maps a bookmark personalization state to the action a toggle should send. Empty or Initial adds
 * the bookmark, a Value of true removes it, and false adds it. Updating gives null, so no action
 * is sent while a change is in flight.
 */
private fun toBookmarkViewModel(
    componentData: ComponentData<*>,
    bookmarkState: Personalization.State<Boolean>,
): LayoutAction? =
    when (bookmarkState) {

        is Personalization.State.Empty,
        is Personalization.State.Initial,
        -> LayoutAction.AddBookmark(componentData)

        is Personalization.State.Updating -> null

        is Personalization.State.Value<Boolean> ->
            if (bookmarkState.data) {

                LayoutAction.RemoveBookmark(componentData)
            } else {

                LayoutAction.AddBookmark(componentData)
            }
    }

/**
 * Draws a full-width strip of bottomPadding height in the tab row's background colour. A
 * bottomPadding of zero or less draws nothing.
 */
@Composable
private fun TabBottomPadding(
    sectionTabsStyle: SectionTabsStyle,
    tabColor: SectionTabsColorScheme,
) {

    val bottomPadding = sectionTabsStyle.bottomPadding
    if (bottomPadding > 0.dp) {

        Spacer(
            modifier = Modifier
                .height(bottomPadding)
                .fillMaxWidth()
                .background(tabColor.background),
        )
    }
}

@Composable
private fun DownloadDialog(
    downloadDialog: EntityLayoutViewState.DownloadDialogState,
    materialAlertModal: Stabilizer<DialogFactory>,
    addLifeCycleAwareIntentSource: (Observable<out LayoutAction>, Lifecycle) -> Unit,
) {

    // If we have a mobile download dialog request, pop a dialog on screen.
    if (downloadDialog is EntityLayoutViewState.DownloadDialogState.Show) {

        // Keyed on the Show state object. A different Show value dismisses the previous dialog and
        // opens a new one, and leaving the Show state or the composition dismisses it.
        DisposableEffect(downloadDialog) {

            val dialog =
                showMobileDataDownloadDialog(
                    downloadDialog.componentData,
                    materialAlertModal,
                    addLifeCycleAwareIntentSource,
                )

            onDispose {

                // Dismissing with state loss allowed lets the dismiss go through even if the
                // host's state has already been saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}

@Composable
private fun Sections(
    sections: ImmutableList<LayoutSection>,
    selectedSectionIndex: Int,
    fragmentManager: Stabilizer<FragmentManager>,
    sectionFragmentFactory: SectionPagerAdapter.SectionFragmentFactory,
) {

    // With no sections nothing is drawn. One section gets a single fragment container without
    // navigation, and more than one uses a NavHost with one route per section.
    when {
        sections.isEmpty() -> Unit
        1 == sections.size -> {

            val section = sections[0]

            FragmentContainer(
                modifier = Modifier.fillMaxWidth(),
                fragmentManager = fragmentManager,
                fragmentFactory = { sectionFragmentFactory.createSectionFragment(section) },
                tag = section.id,
            )
        }
        else -> {

            val navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = sections[0].id,
            ) {

                // Section ids act both as route names and as fragment tags, so each section needs
                // a distinct id.
                for (section in sections) {

                    composable(route = section.id) {

                        FragmentContainer(
                            modifier = Modifier.fillMaxWidth(),
                            fragmentManager = fragmentManager,
                            fragmentFactory = { sectionFragmentFactory.createSectionFragment(section) },
                            tag = section.id,
                        )
                    }
                }
            }

            // Runs on the first composition and whenever the selection changes. Popping up to the
            // start destination with saveState, then using restoreState and launchSingleTop, keeps
            // the back stack at the first section plus the current one. For example, going from
            // index 2 to index 1 saves the state of sections[2], then shows sections[1] and
            // restores any state it had saved.
            LaunchedEffect(selectedSectionIndex) {

                navController.navigate(sections[selectedSectionIndex].id) {

                    popUpTo(navController.graph.startDestinationId) {

                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
}

@Composable
private fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: Stabilizer<FragmentManager>,
    fragmentFactory: () -> Fragment,
    tag: String,
) {

    // rememberSaveable keeps the generated id across recreation. A fragment restored by the
    // FragmentManager under that id is then found again instead of a duplicate being added.
    val containerId = rememberSaveable { View.generateViewId() }
    // The Stabilizer wrapper is unwrapped here, and every later use refers to the FragmentManager
    // itself.
    val fragmentManager = fragmentManager.actual

    AndroidView(
        factory = { context ->

            val fragment = fragmentManager.findFragmentById(containerId)

            // Reuse the container the fragment is already attached to, if any.
            fragment?.view?.parent as? View
                ?: FragmentContainerView(context).apply {

                    id = containerId
                    // A fragment already exists for this id but is not inside an attached view, so
                    // the new container is handed to the FragmentManager instead of adding another
                    // fragment.
                    if (fragment != null) {

                        fragmentManager.attachContainerView(this)
                    } else {

                        // No fragment exists for this id yet, so the factory builds one and it is
                        // added with the section id as its tag. commit is asynchronous, so the
                        // fragment is not yet in place when this factory returns.
                        fragmentManager.commit {

                            add(containerId, fragmentFactory(), tag)
                        }
                    }
                }
        },
        modifier = modifier,
    )

    // Lets the fragment reach RESUMED while its container is in composition. Because the add in
    // the factory is asynchronous, the lookup can still find nothing here, and then no lifecycle
    // cap is committed.
    DisposableEffect(containerId) {

        val fragment = fragmentManager.findFragmentById(containerId)
        if (fragment != null) {

            fragmentManager.commit {

                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
        }

        // When the container leaves composition, for example after switching to another section,
        // the fragment is capped at STARTED instead of being removed. allowStateLoss lets this
        // commit run after the host's state has been saved.
        onDispose {

            val disposedFragment = fragmentManager.findFragmentById(containerId)
            if (disposedFragment != null) {

                fragmentManager.commit(allowStateLoss = true) {

                    setMaxLifecycle(disposedFragment, Lifecycle.State.STARTED)
                }
            }
        }
    }
}

// Hands the new container view to the FragmentManager through its non-public method
// onContainerAvailable.
private fun FragmentManager.attachContainerView(view: FragmentContainerView) {

    // getDeclaredMethod looks only at FragmentManager itself and throws NoSuchMethodException if
    // no such method is declared there.
    val method = FragmentManager::class.java.getDeclaredMethod("onContainerAvailable", FragmentContainerView::class.java)
    // The method is not public, so access must be enabled before invoke can call it.
    method.isAccessible = true
    method.invoke(this, view)
}

/**
 * Returns composable content that shows a full-width loading indicator.
 */
fun defaultEntityLayoutLoadingView(): ComposableContent =
    ComposableContent {

        CuentoLoadingIndicator(
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
