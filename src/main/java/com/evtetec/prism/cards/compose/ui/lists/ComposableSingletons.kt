/*
 * Exposes the list item renderer as a reassignable static field that starts out as
 * ListFactoryLambda1.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding

object ComposableSingletons
{
    object ListFactoryKt
    {
        @JvmField
        var lambda1: @Composable (Int, ComponentBinding<ComponentDetail>) -> Unit = ListFactoryLambda1

        // Reads lambda1 on every access, so reassigning the field changes what callers get.
        val lambda_1: @Composable (Int, ComponentBinding<ComponentDetail>) -> Unit
            get() = lambda1
    }
}
