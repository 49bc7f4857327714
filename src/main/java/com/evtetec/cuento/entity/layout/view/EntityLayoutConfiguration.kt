package com.evtetec.cuento.entity.layout.view

import androidx.viewpager2.widget.ViewPager2

/**
 * Used to customize certain views within the larger view that is rendering.
 */
data class EntityLayoutConfiguration(
    val allowSwipeBetweenSections: Boolean = true,
    val collapsingToolbarState: CollapsingToolBarState = CollapsingToolBarState.COLLAPSING_SCROLL_ENABLE,
    val toolbarState: ToolBarState = ToolBarState.SHOW,
    val collapsingToolBarScrollFlags: Int = 13,
    val disableParallax: Boolean = false,
    val tabMode: Int = 0,
    val tabGravity: Int = 2,
    val updateToolbarFromHeader: Boolean = false,
    val showLogo: Boolean = false,
    val showSettingsButton: Boolean = false,
    val showBookmark: Boolean = false,
    val fitsSystemWindows: Boolean = true,
    val theme: Int = 0,
    val passSectionDataAsContentInstance: Boolean = true,
    val startOnResumeOnly: Boolean = false,
    val entityPopupView: EntityPopupPlaceholder? = null,
    val viewPagerOffscreenPageLimit: Int = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT,
    val forceDarkTheme: Boolean? = null,
    val showScrim: Boolean = true
)
