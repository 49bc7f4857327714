/*
 * Declares the Dagger-Android injector for GlideModule, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.dtci.cuento.glide.core.GlideModule;

import dagger.android.AndroidInjector;

public interface GlideModuleInjector extends AndroidInjector<GlideModule> {
    interface Builder extends AndroidInjector.Factory<GlideModule> {
    }
}
