/*
 * Names which option menu is open, with Hidden meaning none.
 */
package com.evtetec.prinotia.viewmodel

enum class OptionMenuState {
    Filter,
    Sort,
    View,
    DisplayOption,
    Hidden
}
