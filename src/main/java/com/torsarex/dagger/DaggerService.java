package com.torsarex.dagger;

import android.content.Context;

public class DaggerService {

    public static final String SERVICE_NAME = "_dagger_service";

    /** Returns the dagger component that the context exposes as a system service. */
    @SuppressWarnings("unchecked")
    public static <T> T getDaggerComponent(Context context) {
        // Unchecked cast: a wrong T fails at the caller's assignment, not here.
        return (T) context.getSystemService(SERVICE_NAME);
    }

}
