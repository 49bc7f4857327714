// Stand-in for flow.Flow (Square Flow 0.12; the registry has only flow 0.2, 0.8 and 1.0.0-alpha,
// whose API differs). Holds the History and moves it through the Dispatcher one traversal at a
// time: a traversal asked for while another runs, or while no dispatcher is set, waits its turn.
package flow;

import android.content.Context;
import android.view.View;

import java.util.Iterator;

public final class Flow {
  static final String FLOW_SERVICE = "flow.Flow.FLOW_SERVICE";

  public enum Direction {
    FORWARD, BACKWARD, REPLACE
  }

  public interface TraversalCallback {
    void onTraversalCompleted();
  }

  public interface Dispatcher {
    void dispatch(Traversal traversal, TraversalCallback callback);
  }

  public static final class Traversal {
    /** Null for the first traversal, which shows the history the Flow was created with. */
    public final History origin;
    public final History destination;
    public final Direction direction;

    private Traversal(History from, History to, Direction direction) {
      this.origin = from;
      this.destination = to;
      this.direction = direction;
    }
  }

  public static Flow get(View view) {
    return get(view.getContext());
  }

  /** The Flow that the context's chain of wrappers serves, or null. */
  public static Flow get(Context context) {
    return (Flow) context.getSystemService(FLOW_SERVICE);
  }

  static boolean isFlowSystemService(String name) {
    return FLOW_SERVICE.equals(name);
  }

  private History history;
  private Dispatcher dispatcher;
  private PendingTraversal pendingTraversal;

  Flow(History history) {
    this.history = history;
  }

  public History getHistory() {
    return history;
  }

  /**
   * Sets the dispatcher and runs what waited for it; with nothing waiting, the current history is
   * dispatched again so the new dispatcher can show it.
   */
  void setDispatcher(Dispatcher dispatcher) {
    if (dispatcher == null) {
      throw new NullPointerException("dispatcher");
    }
    this.dispatcher = dispatcher;
    if (pendingTraversal == null
        || (pendingTraversal.state == TraversalState.DISPATCHED && pendingTraversal.next == null)) {
      move(new PendingTraversal() {
        @Override void doExecute() {
          bootstrap(history);
        }
      });
    } else if (pendingTraversal.state == TraversalState.ENQUEUED) {
      pendingTraversal.execute();
    }
  }

  /** Traversals asked for after this wait until a dispatcher is set again. */
  void removeDispatcher(Dispatcher dispatcher) {
    if (this.dispatcher == dispatcher) {
      this.dispatcher = null;
    }
  }

  public void setHistory(final History history, final Direction direction) {
    move(new PendingTraversal() {
      @Override void doExecute() {
        dispatch(history, direction);
      }
    });
  }

  /**
   * Shows newTop: the same top is dispatched again as a REPLACE; an entry already in the history
   * is gone back to (BACKWARD), dropping what is above it; anything else is pushed (FORWARD).
   */
  public void set(final Object newTop) {
    move(new PendingTraversal() {
      @Override void doExecute() {
        if (newTop.equals(history.top())) {
          dispatch(history, Direction.REPLACE);
          return;
        }
        History.Builder builder = history.buildUpon();
        int count = 0;
        Object preserved = null;
        for (Iterator<Object> it = history.reverseIterator(); it.hasNext(); ) {
          Object entry = it.next();
          if (entry.equals(newTop)) {
            for (int i = 0; i < history.size() - count; i++) {
              preserved = builder.pop();
            }
            break;
          }
          count++;
        }
        if (preserved != null) {
          builder.push(preserved);
          dispatch(builder.build(), Direction.BACKWARD);
        } else {
          builder.push(newTop);
          dispatch(builder.build(), Direction.FORWARD);
        }
      }
    });
  }

  /** Pops the top entry; false when there is nothing below it and nothing pending. */
  public boolean goBack() {
    boolean canGoBack = history.size() > 1
        || (pendingTraversal != null && pendingTraversal.state != TraversalState.FINISHED);
    if (!canGoBack) {
      return false;
    }
    move(new PendingTraversal() {
      @Override void doExecute() {
        if (history.size() <= 1) {
          // Nothing left to pop.
          onTraversalCompleted();
          return;
        }
        History.Builder builder = history.buildUpon();
        builder.pop();
        dispatch(builder.build(), Direction.BACKWARD);
      }
    });
    return true;
  }

  private void move(PendingTraversal traversal) {
    if (pendingTraversal == null) {
      pendingTraversal = traversal;
      if (dispatcher != null) {
        traversal.execute();
      }
    } else {
      pendingTraversal.enqueue(traversal);
    }
  }

  private enum TraversalState {
    ENQUEUED, DISPATCHED, FINISHED
  }

  private abstract class PendingTraversal implements TraversalCallback {
    TraversalState state = TraversalState.ENQUEUED;
    PendingTraversal next;
    History nextHistory;

    void enqueue(PendingTraversal pending) {
      if (next == null) {
        next = pending;
      } else {
        next.enqueue(pending);
      }
    }

    @Override public void onTraversalCompleted() {
      if (state != TraversalState.DISPATCHED) {
        throw new IllegalStateException(state == TraversalState.FINISHED
            ? "onTraversalCompleted already called for this traversal"
            : "traversal not yet dispatched");
      }
      if (nextHistory != null) {
        history = nextHistory;
      }
      state = TraversalState.FINISHED;
      pendingTraversal = next;
      if (pendingTraversal != null && dispatcher != null) {
        pendingTraversal.execute();
      }
    }

    void bootstrap(History history) {
      dispatcher.dispatch(new Traversal(null, history, Direction.REPLACE), this);
    }

    void dispatch(History nextHistory, Direction direction) {
      this.nextHistory = nextHistory;
      dispatcher.dispatch(new Traversal(history, nextHistory, direction), this);
    }

    final void execute() {
      if (state != TraversalState.ENQUEUED) {
        throw new AssertionError("unexpected state " + state);
      }
      state = TraversalState.DISPATCHED;
      doExecute();
    }

    abstract void doExecute();
  }
}
