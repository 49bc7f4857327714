package com.evtetec.fennodex.enums

/**
 * Enum class for the reader UI visibility state.
 */
enum class ReaderUiState { DELAY, SHOW, HIDE }
