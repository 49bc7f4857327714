package com.garlavo.android.chromecast;

import android.content.Context;
import android.text.TextUtils;

public class NLCastTextProvider {

    private static NLCastTextProvider instance = null;

    private ITextAdapter adapter;

    /**
     * Created lazily on first use; the adapter is held by this single instance.
     */
    public static NLCastTextProvider getInstance() {
        if (instance == null) {
            instance = new NLCastTextProvider();
        }
        return instance;
    }

    public ITextAdapter getAdapter() {
        return adapter;
    }

    public String getString(Context context, int resId) {
        // A null context yields null rather than a fallback string.
        if (context == null) return null;
        // Key is the resource entry name with dots replaced, e.g. entry "a.b" gives key "a_b".
        String key = context.getResources().getResourceEntryName(resId).replace(".", "_");
        String text = null;
        if (adapter != null) {
            text = adapter.getText(key);
        }
        // Adapter text equal to the key counts as missing, so adapters that echo unknown keys
        // still get the string resource.
        if (text == null || text.isEmpty() || TextUtils.equals(text, key)) {
            text = context.getResources().getString(resId);
        }
        return text;
    }

    public void setAdapter(ITextAdapter callback) {
        this.adapter = callback;
    }

    public interface ITextAdapter {

        /**
         * Get the localized text string via the specific key.
         * <P>
         * If null or empty value has been returned, its default text from string.xml
         * will be used instead.
         *
         * @param key A specific key identified the text string.
         * @return Text to be displayed to end user.
         */
        String getText(String key);
    }
}
