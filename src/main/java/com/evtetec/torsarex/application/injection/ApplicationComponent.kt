package com.evtetec.torsarex.application.injection

/**
 * The application's graph. TorsaRexApplication builds it once, in onCreate, and injects itself.
 */
interface ApplicationComponent : TorsaRexApplicationInjector {

    interface Builder {
        fun applicationModule(applicationModule: ApplicationModule): Builder
        fun build(): ApplicationComponent
    }
}
