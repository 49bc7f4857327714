package com.evtetec.torsarex.application.injection.service

import javax.inject.Scope

/**
 * The service graph's scope: what a module marks with it is made once per ServiceSubcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class KatmandoScope
