// Stand-in for flow.History (Square Flow 0.12; the registry has only flow 0.2, 0.8 and
// 1.0.0-alpha, whose API differs): an immutable, never empty back stack of screens. It iterates
// from the top down; its Builder pushes and pops at the top.
package flow;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class History implements Iterable<Object> {
  private static final String ENTRIES_KEY = "ENTRIES";

  /** Bottom first, top last. */
  private final List<Object> history;

  private History(List<Object> history) {
    if (history == null || history.isEmpty()) {
      throw new IllegalArgumentException("History may not be empty");
    }
    this.history = Collections.unmodifiableList(new ArrayList<>(history));
  }

  public static Builder emptyBuilder() {
    return new Builder(Collections.emptyList());
  }

  /** Restores a history written by {@link #getParcelable}. */
  static History from(Parcelable parcelable, StateParceler parceler) {
    Bundle bundle = (Bundle) parcelable;
    ArrayList<Parcelable> entries = bundle.getParcelableArrayList(ENTRIES_KEY);
    Builder builder = emptyBuilder();
    for (Parcelable entry : entries) {
      builder.push(parceler.unwrap(entry));
    }
    return builder.build();
  }

  /** Writes every entry, bottom first, through the parceler. */
  Parcelable getParcelable(StateParceler parceler) {
    ArrayList<Parcelable> entries = new ArrayList<>(history.size());
    for (Object entry : history) {
      entries.add(parceler.wrap(entry));
    }
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(ENTRIES_KEY, entries);
    return bundle;
  }

  /** From the top down. */
  @Override public Iterator<Object> iterator() {
    final ListIterator<Object> it = history.listIterator(history.size());
    return new Iterator<Object>() {
      @Override public boolean hasNext() {
        return it.hasPrevious();
      }

      @Override public Object next() {
        return it.previous();
      }
    };
  }

  /** From the bottom up. */
  Iterator<Object> reverseIterator() {
    return history.iterator();
  }

  public int size() {
    return history.size();
  }

  @SuppressWarnings("unchecked")
  public <T> T top() {
    return (T) history.get(history.size() - 1);
  }

  public Builder buildUpon() {
    return new Builder(history);
  }

  @Override public String toString() {
    return history.toString();
  }

  public static final class Builder {
    private final List<Object> history;

    private Builder(Collection<Object> history) {
      this.history = new ArrayList<>(history);
    }

    public Builder push(Object object) {
      if (object == null) {
        throw new NullPointerException("History entries may not be null");
      }
      history.add(object);
      return this;
    }

    public Object pop() {
      if (history.isEmpty()) {
        throw new IllegalStateException("Cannot pop from an empty builder");
      }
      return history.remove(history.size() - 1);
    }

    public History build() {
      return new History(history);
    }
  }
}
