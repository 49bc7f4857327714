/*
 * Fills fields of a subclass from the app's styleable resources, matched by field name; unlike the
 * other component classes here it also overrides the int[] overload, so array constants are stored
 * as well as single ints.
 */
package com.garlavo.media.control.assist.components;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * <b>Description:</b> Components for styleable
 */
public class BaseComponents_Styleable extends BaseComponents<Context> {

    @Override
    public void fill(Context context) {
        fill("styleable", context.getPackageName(), context);
    }

    public void fill(View contextProvider) {
        fill(contextProvider.getContext());
    }

    @Override
    protected void set(Field field, Context object, int resId) throws Exception {
        field.set(this, resId);
    }

    @Override
    protected void set(Field field, Context object, int[] resIds) throws Exception {
        field.set(this, resIds);
    }
}
