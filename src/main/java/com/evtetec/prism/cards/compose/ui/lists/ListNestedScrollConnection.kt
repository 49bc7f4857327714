package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * No-op nested scroll connection.
 */
internal object ListNestedScrollConnection : NestedScrollConnection
