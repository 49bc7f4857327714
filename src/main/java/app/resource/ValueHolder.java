/*
 * Contract for a holder of a Z value, with size, reset and type.
 */
package app.resource;

public interface ValueHolder<Z> {

  int size();

  void reset();

  Class<Z> getValueType();

  Z get();
}
