package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the collapsing app bar and the tab row.
 *
 * @exclude
 */
public object ComposableSingletons {
    /**
     * Each getter keeps the JVM name of its property. The first three lambdas draw nothing; the
     * last draws a divider.
     */
    @get:kotlin.jvm.JvmName("getLambda-215137915")
    public val `lambda-215137915`: @Composable () -> Unit = {
    }
    @get:kotlin.jvm.JvmName("getLambda-1903513466")
    public val `lambda-1903513466`: @Composable () -> Unit = {
    }
    @get:kotlin.jvm.JvmName("getLambda-648396389")
    public val `lambda-648396389`: @Composable () -> Unit = {
    }
    @get:kotlin.jvm.JvmName("getLambda-1196818047")
    public val `lambda-1196818047`: @Composable () -> Unit = {
        androidx.compose.material3.Divider()
    }
}
