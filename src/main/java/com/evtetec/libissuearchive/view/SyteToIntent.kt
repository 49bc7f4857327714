package com.evtetec.libissuearchive.view

import android.content.Context
import android.content.Intent

/**
 * Builds an explicit intent that starts SyteToActivity from the given context.
 */
fun newIntent(context: Context) =
    Intent(context, SyteToActivity::class.java)
