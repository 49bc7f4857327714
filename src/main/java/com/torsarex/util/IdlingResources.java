/*
 * Static hook taking an OkHttp client; the method body is empty, so calls have no effect.
 */
package com.torsarex.util;

import okhttp3.OkHttpClient;

public abstract class IdlingResources {
    public static void registerOkHttpClient(OkHttpClient client) {
    }
}
