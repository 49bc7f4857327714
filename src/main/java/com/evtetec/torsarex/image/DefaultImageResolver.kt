package com.evtetec.torsarex.image

import javax.inject.Qualifier

/**
 * The display-scaled image url resolver and the url processors that feed it.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultImageResolver
