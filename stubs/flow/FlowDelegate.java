// Stand-in for flow.FlowDelegate (Square Flow 0.12; the registry has only flow 0.2, 0.8 and
// 1.0.0-alpha, whose API differs): ties a Flow to an activity's lifecycle. The Flow survives a
// configuration change in the NonConfigurationInstance and a process death in the saved state,
// through the StateParceler.
package flow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public final class FlowDelegate {
  static final String HISTORY_KEY = FlowDelegate.class.getSimpleName() + "_history";

  public static final class NonConfigurationInstance {
    private final Flow flow;

    NonConfigurationInstance(Flow flow) {
      this.flow = flow;
    }
  }

  /**
   * The Flow comes from nonConfig when there is one; otherwise it starts from the saved history,
   * else from a history carried by the intent, else from defaultHistory.
   */
  public static FlowDelegate onCreate(NonConfigurationInstance nonConfig, Intent intent,
      Bundle savedInstanceState, StateParceler parceler, History defaultHistory,
      Flow.Dispatcher dispatcher) {
    Flow flow;
    if (nonConfig != null) {
      flow = nonConfig.flow;
    } else {
      History history = null;
      if (savedInstanceState != null && savedInstanceState.containsKey(HISTORY_KEY)) {
        history = History.from(savedInstanceState.getParcelable(HISTORY_KEY), parceler);
      } else if (intent != null && intent.hasExtra(HISTORY_KEY)) {
        history = History.from(intent.getParcelableExtra(HISTORY_KEY), parceler);
      }
      flow = new Flow(history != null ? history : defaultHistory);
    }
    flow.setDispatcher(dispatcher);
    return new FlowDelegate(flow, dispatcher, parceler);
  }

  private final Flow flow;
  private final Flow.Dispatcher dispatcher;
  private final StateParceler parceler;

  private FlowDelegate(Flow flow, Flow.Dispatcher dispatcher, StateParceler parceler) {
    this.flow = flow;
    this.dispatcher = dispatcher;
    this.parceler = parceler;
  }

  public void onNewIntent(Intent intent) {
    if (intent.hasExtra(HISTORY_KEY)) {
      History history = History.from(intent.getParcelableExtra(HISTORY_KEY), parceler);
      flow.setHistory(history, Flow.Direction.REPLACE);
    }
  }

  public void onResume() {
    flow.setDispatcher(dispatcher);
  }

  public NonConfigurationInstance onRetainNonConfigurationInstance() {
    return new NonConfigurationInstance(flow);
  }

  /** The Flow for its service name, so that Flow.get finds it through the activity; else null. */
  public Object getSystemService(String name) {
    if (Flow.isFlowSystemService(name)) {
      return flow;
    }
    return null;
  }

  public void onPause() {
    flow.removeDispatcher(dispatcher);
  }

  public void onSaveInstanceState(Bundle outState) {
    Parcelable parcelable = flow.getHistory().getParcelable(parceler);
    outState.putParcelable(HISTORY_KEY, parcelable);
  }
}
