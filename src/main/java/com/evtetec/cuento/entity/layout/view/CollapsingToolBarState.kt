/*
 * Declares three toolbar states: hidden, or collapsing with scrolling enabled or disabled.
 */
package com.evtetec.cuento.entity.layout.view

enum class CollapsingToolBarState { HIDE, COLLAPSING_SCROLL_ENABLE, COLLAPSING_SCROLL_DISABLE }
