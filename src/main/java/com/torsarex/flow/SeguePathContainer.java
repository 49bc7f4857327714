package com.torsarex.flow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import flow.Flow;
import flow.History;
import flow.path.Path;
import flow.path.PathContext;
import flow.path.PathContextFactory;

/**
 * Draws the top path of each Flow traversal: its {@link Layout} is inflated in a context set up by
 * the context factory for that path, and the old and new views are swapped with the {@link Segue}
 * of the view coming in (of the view going out when going back). The old path's context is torn
 * down once the new one shows. View state is kept for the paths still in the history, so a screen
 * gone back to looks as it was left.
 */
public class SeguePathContainer {
  private final int tagKey;
  private final PathContextFactory contextFactory;

  public SeguePathContainer(int tagKey, PathContextFactory contextFactory) {
    this.tagKey = tagKey;
    this.contextFactory = contextFactory;
  }

  public void executeTraversal(SeguePathContainerView view, Flow.Traversal traversal,
      final Flow.TraversalCallback callback) {
    final ViewGroup containerView = view.getContainerView();
    final View fromView = view.getCurrentChild();
    final TraversalState state = ensureTag(containerView);
    final Path to = traversal.destination.top();
    final Flow.Direction direction = traversal.direction;

    // The path already shown is not drawn again (Flow dispatches its history again each time the
    // activity resumes).
    if (fromView != null && to.equals(state.path)) {
      callback.onTraversalCompleted();
      return;
    }

    final PathContext oldContext =
        fromView != null && state.context != null ? state.context : PathContext.root(containerView.getContext());
    final Path oldPath = fromView != null ? state.path : null;
    final PathContext context = PathContext.create(oldContext, to, contextFactory);

    if (fromView != null && oldPath != null) {
      SparseArray<Parcelable> viewState = new SparseArray<>();
      fromView.saveHierarchyState(viewState);
      state.viewStates.put(oldPath, viewState);
    }
    state.retainOnly(traversal.destination);

    View newView = LayoutInflater.from(context)
        .cloneInContext(context)
        .inflate(Layout.Util.getLayout(to), containerView, false);
    SparseArray<Parcelable> savedState = state.viewStates.remove(to);
    if (savedState != null) {
      newView.restoreHierarchyState(savedState);
    }
    state.context = context;
    state.path = to;

    if (fromView == null) {
      containerView.removeAllViews();
      containerView.addView(newView);
      callback.onTraversalCompleted();
      return;
    }

    containerView.addView(newView);
    FlowUtils.waitForMeasure(newView, false, (measuredView, width, height) -> {
      Segue segue = (direction == Flow.Direction.BACKWARD ? fromView : measuredView)
          .getClass().getAnnotation(Segue.class);
      Segue.Animation.run(segue, fromView, measuredView, direction, new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          containerView.removeView(fromView);
          if (oldPath != null && !oldPath.equals(to)) {
            contextFactory.tearDownContext(oldContext.getBaseContext());
          }
          callback.onTraversalCompleted();
        }
      });
    });
  }

  private TraversalState ensureTag(ViewGroup containerView) {
    TraversalState state = (TraversalState) containerView.getTag(tagKey);
    if (state == null) {
      state = new TraversalState();
      containerView.setTag(tagKey, state);
    }
    return state;
  }

  private static final class TraversalState {
    PathContext context;
    Path path;
    final Map<Object, SparseArray<Parcelable>> viewStates = new HashMap<>();

    void retainOnly(History history) {
      Iterator<Object> keys = viewStates.keySet().iterator();
      while (keys.hasNext()) {
        Object key = keys.next();
        boolean inHistory = false;
        for (Object entry : history) {
          if (entry.equals(key)) {
            inHistory = true;
            break;
          }
        }
        if (!inHistory) {
          keys.remove();
        }
      }
    }
  }
}
