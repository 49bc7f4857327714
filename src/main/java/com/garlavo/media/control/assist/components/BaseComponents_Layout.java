/*
 * Fills fields of a subclass with the raw int ids of the app's layout resources, matched by field
 * name; a View argument supplies its Context.
 */
package com.garlavo.media.control.assist.components;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * <b>Description:</b> The layout
 */
public class BaseComponents_Layout extends BaseComponents<Context> {

    @Override
    public void fill(Context context) {
        fill("layout", context.getPackageName(), context);
    }

    public void fill(View contextProvider) {
        fill(contextProvider.getContext());
    }


    @Override
    protected void set(Field field, Context object, int resId) throws Exception {
        field.set(this, resId);
    }
}
