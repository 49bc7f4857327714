/*
 * Fills fields of a subclass with the raw int ids of the app's id resources, matched to the
 * resource of the same name; a View argument supplies its Context.
 */
package com.garlavo.media.control.assist.components;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * <b>Description:</b> 封装的Id控件配置库, 用于标记各个控件.
 */
public class BaseComponents_Id extends BaseComponents<Context> {

    @Override
    public void fill(Context context) {
        fill("id", context.getPackageName(), context);
    }

    public void fill(View contextProvider) {
        fill(contextProvider.getContext());
    }


    @Override
    protected void set(Field field, Context object, int resId) throws Exception {
        field.set(this, resId);
    }
}
