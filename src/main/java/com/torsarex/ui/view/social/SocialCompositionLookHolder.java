/*
 * Specialises the social composition card for the look action. All binding and navigation stay in
 * SocialCompositionHolder, and only getAction differs. Its Builder passes factory, view, listener
 * and direction flag straight to the constructor and drops parent.
 */
package com.torsarex.ui.view.social;

import android.view.View;
import android.view.ViewGroup;

import com.torsarex.model.FeedModel;
import com.torsarex.model.SocialCompositionModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class SocialCompositionLookHolder extends SocialCompositionHolder {
    public SocialCompositionLookHolder(View itemView, ModelViewFactory modelViewFactory, ModelOnClickListener listener, boolean isRtl) {
        super(itemView, modelViewFactory, listener, isRtl);
    }

    /**
     * This action value is the only behaviour this subclass adds.
     */
    @Override
    protected FeedModel.Action getAction() {
        return FeedModel.Action.look;
    }

    public static class Builder extends ModelViewHolder.Builder<SocialCompositionModel> {
        @Override
        public ModelViewHolder<SocialCompositionModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean isRtl, ModelOnClickListener listener) {
            return new SocialCompositionLookHolder(view, factory, listener, isRtl);
        }
    }
}
