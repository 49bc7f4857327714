/*
 * Holds Sentry setup data, keeping the application context rather than the given one.
 */
package com.evtetec.telx.sentry

import android.content.Context

public class SentryInitializer(
    context: Context,
    public val dataSourceName: String,
    public val swid: String
) {
    public val context: Context = context.applicationContext
}
