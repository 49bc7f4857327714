/*
 * Three kinds of overflow menu item: text, toggle and download selection.
 */
package com.evtetec.fennodex.data

enum class FennoDexOverflowItemType {
    TEXT_SELECT, TOGGLE_SELECT, DOWNLOAD_SELECT
}
