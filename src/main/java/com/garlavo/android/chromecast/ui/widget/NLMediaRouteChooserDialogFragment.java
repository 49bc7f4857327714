package com.garlavo.android.chromecast.ui.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;

import com.garlavo.android.chromecast.NLCastTextProvider;
import com.garlavo.android.chromecast.R;

/**
 * The route chooser of the cast button, titled with the cast library's text (so a text adapter set
 * on NLCastTextProvider applies) and themed by the fragment's style.
 */
public class NLMediaRouteChooserDialogFragment extends MediaRouteChooserDialogFragment {

    @Override
    public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
        MediaRouteChooserDialog dialog = new MediaRouteChooserDialog(context, getTheme());
        String title = NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_menumediaroute);
        if (title != null) {
            dialog.setTitle(title);
        }
        return dialog;
    }
}
