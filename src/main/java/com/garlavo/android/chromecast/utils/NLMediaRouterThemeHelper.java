package com.garlavo.android.chromecast.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.garlavo.android.chromecast.R;

/**
 * Resolves theme attributes on a Context to choose MediaRouter themes, drawables and colors.
 * isLightTheme reads the isLightTheme attribute, and the other helpers use it to pick light or
 * dark resources. getThemeDrawable resolves an attribute to a resource id through getThemeResource
 * and loads it.
 */
public class NLMediaRouterThemeHelper {

    private NLMediaRouterThemeHelper() {
    }

    public static Context createThemedContext(Context context, boolean forAppCompat) {
        boolean isLightTheme = isLightTheme(context);
        // For AppCompat, a light theme is replaced by the base Theme.AppCompat and the flag is
        // cleared, so the dark MediaRouter theme is applied on top of it.
        if (isLightTheme && forAppCompat) {
            isLightTheme = false;
            context = new ContextThemeWrapper(context, R.style.Theme_AppCompat);
        }
        return new ContextThemeWrapper(context, isLightTheme ? R.style.Theme_MediaRouter_Light : R.style.Theme_MediaRouter);
    }

    public static Drawable getThemeDrawable(Context context, int resid) {
        int themeRes = NLMediaRouterThemeHelper.getThemeResource(context, resid);
        // A resource id of 0 means the attribute did not resolve, and null is returned instead of
        // loading anything.
        return themeRes == 0 ? null : context.getResources().getDrawable(themeRes);
    }

    public static int getThemeResource(Context context, int resid) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(resid, typedValue, true) ? typedValue.resourceId : 0;
    }

    public static boolean isLightTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        // True only when the attribute resolves and its data is non-zero; an unresolved attribute
        // counts as dark.
        return context.getTheme().resolveAttribute(R.attr.isLightTheme, typedValue, true) && typedValue.data != 0;
    }

    public static void setCustomControlsBackgroundColor(Context context, View view) {
        if (context == null || view == null) return;
        int colorId;
        if (NLMediaRouterThemeHelper.isLightTheme(context)) {
            colorId = context.getResources().getColor(R.color.cast_dialog_bg);
        } else {
            colorId = context.getResources().getColor(R.color.cast_dialog_bg_dark);
        }

        view.setBackgroundColor(colorId);
        // The chosen color value is also stored as the view's tag, where other code can read it
        // back.
        view.setTag(colorId);
    }

    public static void setTitleViewColor(Context context, TextView textView) {
        if (textView == null) return;

        if (NLMediaRouterThemeHelper.isLightTheme(context)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.WHITE);
        }
    }

}
