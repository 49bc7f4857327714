/*
 * Flow path context factory that gives each path its own Mortar scope. setUpContext asks
 * ScreenScoper for a scope named after the path's hash code. If one comes back, the parent context
 * is wrapped in a TearDownContext bound to that scope; otherwise the parent context is returned as
 * is. tearDownContext destroys whatever Mortar scope the given context resolves to.
 */
package com.torsarex.mortar;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import flow.path.Path;
import flow.path.PathContextFactory;

import mortar.MortarScope;

import timber.log.Timber;

public class ContextFactory implements PathContextFactory {
    private final ScreenScoper screenScoper;

    public ContextFactory(ScreenScoper screenScoper) {
        this.screenScoper = screenScoper;
    }

    @Override public Context setUpContext(Path path, Context parentContext) {
        MortarScope screenScope =
                screenScoper.getScreenScope(parentContext, String.valueOf(path.hashCode()), path);
        if (screenScope != null) {
            // The path's simple class name is kept only for log messages.
            return new TearDownContext(parentContext, screenScope, path.getClass().getSimpleName());
        }
        return parentContext;
    }

    @Override public void tearDownContext(Context context) {
        if (context instanceof TearDownContext) {
            Timber.d("Destroying context for path: %s", ((TearDownContext) context).path);
        }
        // This runs for any context, not only for TearDownContext instances. The check above only
        // decides whether the log line is written.
        TearDownContext.destroyScope(context);
    }

    static class TearDownContext extends ContextWrapper {

        private static final String SERVICE = "_MORTAR_PARENT_HOOK_";
        private final MortarScope parentScope;
        final public String path;
        private LayoutInflater inflater;

        public TearDownContext(Context context, MortarScope scope, String path) {
            // The wrapped base is the scope's context, while parentScope comes from the original
            // context so the parent scope stays reachable.
            super(scope.createContext(context));
            this.parentScope = MortarScope.getScope(context);
            this.path = path;
            Timber.d("Constructed context for %s", path);
        }

        static void destroyScope(Context context) {
            MortarScope scope = MortarScope.getScope(context);
            if (scope != null) {
                Timber.d("MortarContextFactory - Destroy scope: %s", scope.getName());
                scope.destroy();
            }
        }

        @Override public Object getSystemService(String name) {
            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                if (inflater == null) {
                    // The inflater is cloned into this wrapper once and then cached. Views
                    // inflated through it therefore receive this context and, through it, the
                    // screen scope.
                    inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                }
                return inflater;
            }

            // This private service key exposes the parent scope to code that looks it up by that
            // name.
            if (SERVICE.equals(name)) {
                return parentScope;
            }

            return super.getSystemService(name);
        }
    }
}
