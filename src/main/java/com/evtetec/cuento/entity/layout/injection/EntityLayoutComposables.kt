/*
 * Declares two composable lambdas, one for a title and one for a card with an action callback, and
 * neither draws anything.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.compose.runtime.Composable
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData

val titleComposable: @Composable (String) -> Unit = { _ -> }

val cardComposable: @Composable (ComponentData<*>, (ComponentAction) -> Unit) -> Unit = { _, _ -> }
