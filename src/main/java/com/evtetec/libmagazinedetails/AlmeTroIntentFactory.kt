package com.evtetec.libmagazinedetails

import android.content.Context
import android.content.Intent

/**
 * The "id" extra is required, because AlmeTroMviModule.provideMagazineId fails when it is
 * missing.
 */
fun newIntent(context: Context, id: String): Intent {
    return Intent(context, AlmeTroActivity::class.java).apply {
        putExtra("id", id)
    }
}
