/*
 * Builds a ModelViewHolder for a ModelViewType. It inflates the type's layout against the parent,
 * hands the view to the type's builder and applies the type's gradient height rule. Types with
 * their own theme, and callers that pass a theme id, are inflated through a ContextThemeWrapper so
 * the layout's attributes resolve against that style.
 */
package com.torsarex.ui.view.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;

public class ModelViewFactory {

  private final Context context;

  private final LayoutInflater inflater;

  public ModelViewFactory(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public ModelViewHolder build(int type, ViewGroup parent,
      ModelOnClickListener listener, boolean hasOptions) {
    // The int is an ordinal into ModelViewType.values(): 0 gives PHOTO_CAROUSEL and 5 gives
    // SMALL_CARD, while any value outside 0 to 17 throws ArrayIndexOutOfBoundsException.
    return build(ModelViewType.values()[type], parent, listener, hasOptions);
  }

  public ModelViewHolder build(int type, ViewGroup parent,
      ModelOnClickListener listener, boolean hasOptions, int themeId) {
    // An explicit themeId here wins over any theme the type declares.
    return build(ModelViewType.values()[type], parent, listener, hasOptions, themeId);
  }

  @SuppressLint("ResourceType")
  public ModelViewHolder build(ModelViewType type, ViewGroup parent,
      ModelOnClickListener listener, boolean hasOptions) {
    // Types declared without a style carry -1, so only the two carousel types with a style take
    // the themed overload; the rest use the plain inflater made in the constructor.
    if (type.getThemeId() > 0) {
      return build(type, parent, listener, hasOptions, type.getThemeId());
    } else {
      // Passing the parent with attachToRoot false gives the root view the parent's layout params
      // without adding it to the parent.
      View rootView = inflater.inflate(type.getLayout(), parent, false);
      ModelViewHolder holder =
          type.getBuilder().build(this, rootView, parent, hasOptions, listener);
      holder.setGradientHeightRule(type.getGradientHeight());
      return holder;
    }
  }

  public ModelViewHolder build(ModelViewType type, ViewGroup parent,
      ModelOnClickListener listener, boolean hasOptions, int themeId) {
    // A fresh themed inflater is made on every call, so the theme applies only to the views
    // inflated for this holder.
    Context themedContext = new ContextThemeWrapper(context, themeId);
    LayoutInflater themedInflater = LayoutInflater.from(themedContext);
    View rootView = themedInflater.inflate(type.getLayout(), parent, false);
    ModelViewHolder holder = type.getBuilder().build(this, rootView, parent, hasOptions, listener);
    holder.setGradientHeightRule(type.getGradientHeight());
    return holder;
  }
}
