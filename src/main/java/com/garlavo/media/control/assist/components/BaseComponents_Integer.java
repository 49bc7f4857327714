/*
 * Fills fields of a subclass with integer resource values, each matched to the same-named entry of
 * the app's integer resources; a View argument supplies its Context.
 */
package com.garlavo.media.control.assist.components;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Field;

/**
 * <b>Description:</b> The integer
 */
public class BaseComponents_Integer extends BaseComponents<Context> {

    @Override
    public void fill(Context context) {
        fill("integer", context.getPackageName(), context);
    }

    public void fill(View contextProvider) {
        fill(contextProvider.getContext());
    }


    @Override
    protected void set(Field field, Context context, int resId) throws Exception {

        Resources resources = context.getResources();

        // Stores the resolved value, not the id, so the field must accept an int.
        field.set(this, resources.getInteger(resId));
    }
}
