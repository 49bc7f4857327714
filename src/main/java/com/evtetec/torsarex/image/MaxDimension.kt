package com.evtetec.torsarex.image

import javax.inject.Qualifier

/**
 * The largest display side in pixels, which the scaled resolvers size images to.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MaxDimension
