/*
 * History variant of the social holder that reports the look action, with a Builder through which
 * the view factory creates it.
 */
package com.torsarex.ui.view.social;

import android.view.View;
import android.view.ViewGroup;

import com.torsarex.model.FeedModel;
import com.torsarex.model.SocialModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

/**
 * Inherits all binding from SocialHistoryHolder and only fixes which feed action it represents.
 */
public class SocialLookHistoryHolder extends SocialHistoryHolder {

    public SocialLookHistoryHolder(View itemView, ModelOnClickListener onClickListener, boolean plain) {
        super(itemView, onClickListener, plain);
    }

    public static class Builder extends ModelViewHolder.Builder<SocialModel> {
        @Override
        public ModelViewHolder<SocialModel> build(ModelViewFactory modelViewFactory, View view, ViewGroup parent, boolean plain, ModelOnClickListener onClickListener) {
            return new SocialLookHistoryHolder(view, onClickListener, plain);
        }
    }

    @Override
    protected FeedModel.Action getAction() {
        return FeedModel.Action.look;
    }
}
