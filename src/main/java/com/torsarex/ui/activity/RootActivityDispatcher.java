/*
 * Hands each Flow traversal to the activity's path view and sets the window title to the
 * destination class's simple name. A traversal is queued instead of run only when the queue
 * already holds entries. When the path view reports completion, the options menu is invalidated,
 * Flow's callback is told, and the next queued entry, if any, is dispatched.
 */
package com.torsarex.ui.activity;

import flow.Flow;
import flow.path.Path;

import java.util.ArrayDeque;
import java.util.Queue;

class RootActivityDispatcher implements Flow.Dispatcher {
  final RootActivity activity;
  Queue<Dispatched> dispatchQueue;

  RootActivityDispatcher(RootActivity activity) {
    this.activity = activity;
    dispatchQueue = new ArrayDeque<>();
  }

  @Override
  public void dispatch(Flow.Traversal traversal, final Flow.TraversalCallback callback) {
    if (dispatchQueue.isEmpty()) {
      handleDispatch(traversal, callback);
    } else {
      dispatchQueue.add(new Dispatched(traversal, callback));
    }
  }

  private void handleDispatch(Flow.Traversal traversal, final Flow.TraversalCallback callback) {
    Path path = traversal.destination.top();
    // The title is the simple class name of the top path in the destination history.
    activity.setTitle(path.getClass().getSimpleName());
    // The lambda runs when the view finishes; the queued entry is polled only after Flow's
    // callback has completed.
    activity.pathView.dispatch(traversal, () -> {
      activity.invalidateOptionsMenu();
      callback.onTraversalCompleted();
      Dispatched dispatched = dispatchQueue.poll();
      if (dispatched != null) {
        handleDispatch(dispatched.traversal, dispatched.callback);
      }
    });
  }

  /**
   * Pairs a traversal with its callback so both can wait in the queue together.
   */
  class Dispatched {

    Flow.Traversal traversal;
    Flow.TraversalCallback callback;

    public Dispatched(Flow.Traversal traversal, Flow.TraversalCallback callback) {
      this.traversal = traversal;
      this.callback = callback;
    }
  }
}
