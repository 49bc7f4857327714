/*
 * Runs CommonJS-style JavaScript modules on Rhino. The constructor enters a Rhino context, creates
 * a global scope with the standard objects, and installs a require function on it whose scripts
 * come from JSModuleSourceProvider through a soft cache. require(id) calls that function and wraps
 * the exported object in a JSTrackingModule, turning Rhino errors into JSTrackingException. The
 * source provider serves text registered with provideModule before falling back to Android assets,
 * and normalizes ids by dropping a leading slash and appending ".js". The strict flag is read by
 * modules to decide whether script errors propagate.
 */
package com.garlavo.android.tracking.js;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.commonjs.module.Require;
import org.mozilla.javascript.commonjs.module.RequireBuilder;
import org.mozilla.javascript.commonjs.module.provider.ModuleSource;
import org.mozilla.javascript.commonjs.module.provider.ModuleSourceProvider;
import org.mozilla.javascript.commonjs.module.provider.SoftCachingModuleScriptProvider;

public class JSTrackingEngine {

    private static JSTrackingEngine sInstance;

    /**
     * Entered once in the constructor and passed to every script call, including the module
     * function calls made by JSTrackingModule.
     */
    private final Context mRhino;

    /**
     * Global scope that holds require; every module is evaluated against it.
     */
    private final ScriptableObject mScope;

    private final Require mRequire;

    private final JSModuleSourceProvider mJSModuleSourceProvider;

    /**
     * When true, script errors inside JSTrackingModule track calls throw JSTrackingException
     * instead of yielding null.
     */
    private boolean mStrict;

    public JSTrackingEngine(JSModuleSourceProvider jsModuleSourceProvider) {
        mRhino = Context.enter();
        // Level -1 makes Rhino interpret scripts rather than compile them to JVM bytecode, which
        // Android cannot load.
        mRhino.setOptimizationLevel(-1);
        mScope = mRhino.initStandardObjects();
        mJSModuleSourceProvider = jsModuleSourceProvider;
        // The soft cache keeps compiled scripts and asks the provider again with the cached
        // validator; because that validator is always the AssetValidator marker, the provider
        // answers NOT_MODIFIED and the cached script is reused.
        mRequire = new RequireBuilder()
                .setSandboxed(false)
                .setModuleScriptProvider(new SoftCachingModuleScriptProvider(mJSModuleSourceProvider))
                .createRequire(mRhino, mScope);
    }

    public Context getRhino() {
        return mRhino;
    }

    public boolean isStrict() {
        return mStrict;
    }

    /**
     * A module already loaded keeps its cached script, since revalidation reports it unmodified.
     */
    public void provideModule(String id, String content) {
        mJSModuleSourceProvider.provideModule(id, content);
    }

    public JSTrackingModule require(String id) throws JSTrackingException {
        try {
            // The id is the only argument to require; the result is the module's exports, which
            // JSTrackingModule checks for track and trackMedia functions.
            Object result = mRequire.call(mRhino, mScope, null, new Object[]{id});
            return new JSTrackingModule(this, result);
        } catch (RhinoException e) {
            throw new JSTrackingException(e);
        }
    }

    public void setStrict(boolean strict) {
        mStrict = strict;
    }

    /**
     * Marker attached as the validator of every ModuleSource built here, so a source seen with it
     * again was produced by this provider.
     */
    private static class AssetValidator {

        private static final AssetValidator INSTANCE = new AssetValidator();

        static AssetValidator getInstance() {
            return INSTANCE;
        }
    }

    public static class JSModuleSourceProvider implements ModuleSourceProvider {

        /**
         * In-memory module texts keyed by normalized id (no leading slash, ending in ".js"),
         * consulted before the assets.
         */
        private final Map<String, String> mSources = new HashMap<>();

        private final AssetManager mAssetManager;

        public JSModuleSourceProvider(android.content.Context context) {
            this(context.getApplicationContext().getAssets());
        }

        public JSModuleSourceProvider(AssetManager assetManager) {
            mAssetManager = assetManager;
        }

        /**
         * Only the AssetValidator marker counts as up to date; null on a first load, or any other
         * validator, forces a load.
         */
        private static boolean entityNeedsRevalidation(Object validator) {
            return !(validator instanceof AssetValidator);
        }

        /**
         * Example: "/js/oa.js" becomes "js/oa.js", is looked up in mSources, then opened from
         * assets, where a missing file throws IOException; the reader uses the platform default
         * charset.
         */
        private Reader loadSource(String fileName) throws IOException {
            if (fileName.startsWith("/")) {
                fileName = fileName.substring(1);
            }
            String source = mSources.get(fileName);
            if (source != null) {
                return new StringReader(source);
            }
            InputStream open = mAssetManager.open(fileName);
            return new InputStreamReader(open);
        }

        @Override
        public ModuleSource loadSource(String fileName, Scriptable scope, Object validator) throws IOException, URISyntaxException {

            if (!entityNeedsRevalidation(validator)) {
                return NOT_MODIFIED;
            }
            // Example: "js/oa" is loaded as "js/oa.js"; the URI built from it throws
            // URISyntaxException on characters such as spaces.
            if (!fileName.endsWith(".js")) {
                fileName += ".js";
            }

            return new ModuleSource(loadSource(fileName), null, new URI(fileName), null, AssetValidator.getInstance());
        }

        @Override
        public ModuleSource loadSource(URI main, URI moduleSpace, Object validator) throws IOException, URISyntaxException {

            if (!entityNeedsRevalidation(validator)) {
                return NOT_MODIFIED;
            }

            // Only the path of main is used; when ".js" is appended, main is replaced so the
            // module's URI names the file actually loaded.
            String fileName = main.getPath();
            if (!fileName.endsWith(".js")) {
                fileName += ".js";
                main = new URI(fileName);
            }

            return new ModuleSource(loadSource(fileName), null, main, moduleSpace, AssetValidator.getInstance());
        }

        public void provideModule(String id, String content) {
            if (id == null) {
                return;
            }
            // Example: "  /js/oa " is stored as "js/oa.js", matching the key loadSource looks up.
            id = id.trim();
            if (id.length() == 0) {
                return;
            }
            if (id.startsWith("/")) {
                id = id.substring(1);
            }
            if (!id.endsWith(".js")) {
                id += ".js";
            }
            // Null or blank content removes the entry, so later loads fall back to the asset of
            // that name.
            if (content == null || (content = content.trim()).length() == 0) {
                mSources.remove(id);
            } else {
                mSources.put(id, content);
            }
        }
    }
}
