/*
 * Two toolbar states; EntityLayoutConfiguration defaults its toolbarState to SHOW.
 */
package com.evtetec.cuento.entity.layout.view

enum class ToolBarState {
    HIDE,
    SHOW
}
