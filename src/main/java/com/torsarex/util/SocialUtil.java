package com.torsarex.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsarex.model.NetworkModel;
import com.torsarex.model.SocialModel;

import timber.log.Timber;

/**
 * Opens a social post on its network (the network's app, or else the browser).
 */
public class SocialUtil {

    private static final String INSTAGRAM_POST_URI = "https://www.instagram.com/p/%s/";

    public static void launchSocial(Context context, SocialModel socialModel) {
        NetworkModel network = socialModel.getNetwork();
        if (network == null || network.type != NetworkModel.Type.instagram || network.mediaId == null) {
            Timber.w("No post to open for %s", socialModel.getId());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(INSTAGRAM_POST_URI, network.mediaId)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "Nothing opens %s", intent.getData());
        }
    }
}
