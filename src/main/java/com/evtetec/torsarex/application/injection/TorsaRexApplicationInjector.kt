package com.evtetec.torsarex.application.injection

import com.evtetec.torsarex.application.TorsaRexApplication

/**
 * Single entry point for injecting a TorsaRexApplication instance.
 */
interface TorsaRexApplicationInjector {
    /**
     * ナショ・ジオフィーチャーのインジェクター
     */
    fun inject(application: TorsaRexApplication)
}
