/*
 * Creates a fresh Compose state holding a counter that starts at zero, one per invocation.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicInteger

private object InitFeedScrollProgressState : () -> MutableState<AtomicInteger> {
    override fun invoke(): MutableState<AtomicInteger> = mutableStateOf(AtomicInteger(0))
}
