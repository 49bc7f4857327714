package app.injection

import javax.inject.Qualifier

/**
 * Marks the JSON adapter factories of the content API and the Moshi built from them.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentAdapter
