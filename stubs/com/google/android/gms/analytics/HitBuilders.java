// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics 17.0.0 is
// served as an empty shell; its classes are in play-services-analytics-impl, which is not served):
// builds a hit's parameters under the Measurement Protocol's names.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

  public static class HitBuilder<T extends HitBuilder> {
    private final Map<String, String> params = new HashMap<>();

    protected HitBuilder() {
    }

    final T set(String paramName, String paramValue) {
      if (paramName != null) {
        params.put(paramName, paramValue);
      }
      return self();
    }

    public T setCustomDimension(int index, String dimension) {
      return set("&cd" + index, dimension);
    }

    public T setCustomMetric(int index, float metric) {
      return set("&cm" + index, Float.toString(metric));
    }

    public Map<String, String> build() {
      return new HashMap<>(params);
    }

    @SuppressWarnings("unchecked")
    private T self() {
      return (T) this;
    }

    @Override public String toString() {
      return params.toString();
    }
  }

  public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

    public ScreenViewBuilder() {
      set("&t", "screenview");
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {

    public EventBuilder(String category, String action) {
      set("&t", "event");
      set("&ec", category);
      set("&ea", action);
    }

    public EventBuilder setLabel(String label) {
      return set("&el", label);
    }

    public EventBuilder setValue(long value) {
      return set("&ev", Long.toString(value));
    }
  }
}
