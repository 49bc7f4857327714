/*
 * Static helpers that pass codec blacklist entries to NeuPlayer, dropping incomplete model pairs
 * and expanding collections and arrays into single-name calls.
 */
package com.garlavo.media.control;

import android.text.TextUtils;

import com.garlavo.media.core.NeuPlayer;

import java.util.Collection;

public final class MediaCodec {

    private MediaCodec() {
        super();
    }

    public static void addModelBlacklist(String model, String codecClass) {
        // Both values must be non-empty, otherwise the call is silently dropped.
        if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(codecClass)) {
            NeuPlayer.addModelBlacklist(model, codecClass);
        }
    }

    public static void addOMXBlacklist(String name) {
        // No check here, so the name goes to NeuPlayer as given, null or empty included.
        NeuPlayer.addOMXBlacklist(name);
    }

    public static void addOMXBlacklist(Collection<String> names) {
        // A null container is ignored, but null elements inside it are still passed on one by one.
        if (names != null) {
            for (String name : names) {
                addOMXBlacklist(name);
            }
        }
    }

    public static void addOMXBlacklist(String[] names) {
        if (names != null) {
            for (String name : names) {
                addOMXBlacklist(name);
            }
        }
    }
}
