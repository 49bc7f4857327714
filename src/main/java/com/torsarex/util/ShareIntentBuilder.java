/*
 * Builds a plain-text ACTION_SEND intent for a content item, with the title as subject. The text
 * is the sharing base URI from resources plus one query parameter, named after the model type and
 * holding the id. The class also supplies analytics values for the share and can open a system
 * chooser.
 */
package com.torsarex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsarex.R;
import com.torsarex.analytics.adobe.AdobeEventEvar;
import com.torsarex.model.CommonContentModel;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ShareIntentBuilder {
    /**
     * A single intent is created in the constructor; build returns that same instance each time
     * and overwrites its extras.
     */
    private Intent intent;
    private String source;
    private String id;
    private String title;

    public ShareIntentBuilder(CommonContentModel model) {
        intent = new Intent(Intent.ACTION_SEND);
        source = model.getModelType().name();
        id = model.getId();
        title = model.getTitle();
    }

    public Intent build(Context context) {
        Timber.d("Building Share Intent: %s, %s, %s", source, id, title);
        Uri.Builder uriBuilder = Uri.parse(context.getString(R.string.sharing_base_uri)).buildUpon();
        // For type name T and id 42 this appends ?T=42 to the base URI, and Uri.Builder encodes
        // the parameter.
        uriBuilder.appendQueryParameter(source, id);

        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, uriBuilder.build().toString());
        intent.setType("text/plain");
        return intent;
    }

    public Map<String, String> getShareIntentAnalyticsData() {
        Map<String, String> data = new HashMap<>();
        data.put(AdobeEventEvar.SHARE_METHOD.getKey(), "intent");
        data.put(AdobeEventEvar.CONTENT_SHARED.getKey(), title);
        return data;
    }

    public void openSharingDialog(Context context) {
        context.startActivity(Intent.createChooser(build(context), context.getString(R.string.share_options)));
    }
}
