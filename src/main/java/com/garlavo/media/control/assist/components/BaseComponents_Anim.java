/*
 * Fills fields of a subclass with Animation objects loaded from the app's anim resources, each
 * matched to the resource of the same name; a View argument is reduced to its Context first.
 */
package com.garlavo.media.control.assist.components;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;

/**
 * <b>Description:</b> 封装的Anim控件配置库
 */
public class BaseComponents_Anim extends BaseComponents<Context> {
    @Override
    public void fill(Context context) {
        fill("anim", context.getPackageName(), context);
    }

    /**
     * 填充控件配置数据
     *
     * @param contextProvider
     *         配置数据面向的目标
     */
    public void fill(View contextProvider) {
        fill(contextProvider.getContext());
    }

    @Override
    protected void set(Field field, Context context, int resId) throws Exception {

        // If loading yields null, the field keeps whatever value it had.
        Animation animation = AnimationUtils.loadAnimation(context, resId);

        if (animation != null) {
            field.set(this, animation);
        }
    }
}
