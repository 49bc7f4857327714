package com.torsarex.app;

/**
 * Exposes the TorsaRexApp.Singletons accessors plus field injection into the app instance.
 */
public interface TorsaRexAppComponent extends TorsaRexApp.Singletons {

    void inject(TorsaRexApp app);
    
}
