/*
 * Pairs a dialog button's label with the listener run on click.
 */
package com.evtetec.helper.activity

import android.content.DialogInterface

data class DialogButton(
    val label: String,
    val action: DialogInterface.OnClickListener,
)
