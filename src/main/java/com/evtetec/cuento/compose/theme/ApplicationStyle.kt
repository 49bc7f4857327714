/*
 * Lists the typography and the error-view, button, card and progress-indicator styles that the
 * theme picks per viewport type.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle
import app.cuento.style.ButtonStyle2
import app.cuento.style.CardStyle2
import app.cuento.style.CircularProgressIndicatorStyle
import app.errorview.ErrorViewStyle

interface ApplicationStyle {
    val typography: TextStyle
    val errorView: ErrorViewStyle
    val button: ButtonStyle2
    val cardStyle: CardStyle2
    val iconStyle: CircularProgressIndicatorStyle
}
