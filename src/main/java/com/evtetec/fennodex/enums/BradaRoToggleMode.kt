package com.evtetec.fennodex.enums

/**
 * Enum class for bradaro toggling modes.
 */
enum class BradaRoToggleMode { DOUBLE_TAP, OPTIONS, TOP_BAR }
