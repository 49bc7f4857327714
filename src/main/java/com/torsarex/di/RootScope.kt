/*
 * Runtime-retained marker for objects living as long as one RootComponent.
 */
package com.torsarex.di

@Retention(AnnotationRetention.RUNTIME)
annotation class RootScope
