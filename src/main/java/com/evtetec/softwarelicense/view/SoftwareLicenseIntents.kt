package com.evtetec.softwarelicense.view

import android.content.Context
import android.content.Intent

/**
 * @param context context to create an activity
 * @param fileName name of the license file, passed as the `fileName` extra.
 * @param title is the title of the page.
 * @return Intent to start software license activity
 */
fun createIntent(
    context: Context,
    fileName: String?,
    title: String?,
): Intent {
    val intent = Intent(context, SoftwareLicenseActivity::class.java)
    // A null fileName or title is stored as a null extra, and getStringExtra then returns null.
    intent.putExtra("fileName", fileName)
    intent.putExtra("title", title)
    return intent
}
