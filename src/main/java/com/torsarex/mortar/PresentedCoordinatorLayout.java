package com.torsarex.mortar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torsarex.ui.view.nav.NavigationPresenter;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * A CoordinatorLayout run by a Mortar presenter: the presenter takes the view while it is attached
 * to the window and drops it when detached. Both fields are injected by the screen's component.
 */
public abstract class PresentedCoordinatorLayout<P extends ViewPresenter> extends CoordinatorLayout {

    @Inject protected P presenter;
    @Inject protected NavigationPresenter navPresenter;

    public PresentedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenter.takeView(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDetachedFromWindow() {
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
        super.onDetachedFromWindow();
    }
}
