/*
 * Runs on the controller's single-thread executor. It starts a config fetch using the controller's
 * client id, app name, locale and age band, then blocks on the shared lock until ConfigListener
 * marks it loaded. Because the executor has one thread, tasks submitted after it wait until the
 * config has arrived or failed.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.util.Log;

import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

class ConfigLoader implements Runnable {
    final Controller controller;
    final Context context;
    final Object lock;
    /**
     * True only for the load started by the Controller constructor, which is the only load that
     * triggers onInit.
     */
    final boolean notifyInit;
    // Set by ConfigListener under the lock, so a callback that comes before the wait is not lost.
    boolean loaded;

    ConfigLoader(Controller controller, Context context, Object configLock, boolean initializing) {
        this.controller = controller;
        this.context = context;
        this.lock = configLock;
        this.notifyInit = initializing;
    }

    @Override
    public void run() {
        SiteConfigAndL10nProvider
                .getInstance(SiteConfigAndL10nProvider.BundlerVersion.V4, controller.clientId,
                             controller.appName, controller.locale, controller.ageBand, context)
                .getConfig(new ConfigListener(this));
        synchronized (lock) {
            try {
                // The loop rechecks the flag after each wakeup. If the thread is interrupted, the
                // wait is logged and abandoned.
                while (!loaded) {
                    lock.wait();
                }
            } catch (InterruptedException exception) {
                Log.e(Controller.TAG, "Interrupted while waiting for site config to load.", exception);
            }
        }
    }
}
