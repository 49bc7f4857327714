package com.evtetec.torsarex.image

import javax.inject.Qualifier

/**
 * The url processor that sizes images to a fifth of the largest display side.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PercentageMaxImageUrlResolver
