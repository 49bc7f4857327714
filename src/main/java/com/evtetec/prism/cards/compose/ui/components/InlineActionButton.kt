/*
 * Shows an optional follow-style inline action as a transition button that switches between
 * unselected, selected and in-progress states. The starting state comes from the action's icon
 * string. A click shows in-progress, runs the caller's callback, then starts a five-second timer
 * that restores the starting state. The state is remembered under the starting state's value, so
 * new data that maps differently replaces it.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoTransitionButton
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import com.evtetec.model.core.InlineAction
import drawable.CardDrawables
import java.util.concurrent.TimeUnit
import app.cuento.style.ButtonState
import app.cuento.style.TransitionButtonColor

@Composable
fun InlineActionButton(
  inlineActionData: InlineAction?,
  modifier: Modifier = Modifier,
  cuentoTransitionButtonColor: TransitionButtonColor = CuentoApplicationThemeAccessor.colorScheme.transitionButton,
  inlineAction: () -> Unit,
) {
  // When the action is null, the whole body is skipped and nothing is composed.
  inlineActionData?.apply {
    val followDrawable = ImageVector.vectorResource(CardDrawables.followChecked)
    val unFollowDrawable = ImageVector.vectorResource(CardDrawables.followAdd)
    // Rebuilt on every recomposition from the current data; the remembered state below resets only
    // when its value changes.
    val initialState = buildInlineActionState(this, unFollowDrawable, followDrawable)
    var currentState by remember(initialState.value) { mutableStateOf(initialState) }
    // The click sets in-progress before the callback runs. The fallback then restores initialState
    // after five seconds unless a remember key change has already replaced the state.
    CuentoTransitionButton(
      modifier =
      modifier
        .widthIn(max = 215.dp)
        .defaultMinSize(minHeight = 32.dp),
      contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
      buttonState = currentState,
      colorScheme = cuentoTransitionButtonColor,
      onClick = {
        currentState = buildInlineActionState(
          inlineActionData = this,
          unSelectedIcon = unFollowDrawable,
          selectedIcon = followDrawable,
          isInProgress = true
        )
        inlineAction.invoke()
        scheduleFallback { currentState = initialState }
      }
    )
  }
}

// Invokes the fallback action once a five-second timer completes.
private fun scheduleFallback(fallbackAction: () -> Unit) {
  // The timer runs on the computation scheduler, and its terminate callback is delivered on the
  // main thread, where the Compose state write happens.
  io.reactivex.Completable.timer(5L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    .doOnTerminate {
      // doOnTerminate runs on both completion and error, so the fallback fires either way.
      fallbackAction.invoke()
    }
    .subscribe()
}

/**
 * "follow-add" gives unselected and "follow-checked" gives selected. Any other icon, or
 * isInProgress true, gives in-progress with the unselected icon.
 */
private fun buildInlineActionState(
  inlineActionData: InlineAction,
  unSelectedIcon: ImageVector,
  selectedIcon: ImageVector,
  isInProgress: Boolean = false
): ButtonState<ButtonContent> {
  return with(inlineActionData) {
    // A null title becomes empty button text instead of failing.
    val buttonText = title.orEmpty()
    when {
      !isInProgress && icon == "follow-add" -> {
        ButtonState.UnSelectedState(ButtonContent.IconTextContent(unSelectedIcon, buttonText))
      }

      !isInProgress && icon == "follow-checked" -> {
        ButtonState.SelectedState(ButtonContent.IconTextContent(selectedIcon, buttonText))
      }

      else -> {
        // This branch also catches data whose icon is null while not in progress.
        ButtonState.InProgressState(ButtonContent.IconTextContent(unSelectedIcon, buttonText))
      }
    }
  }
}
