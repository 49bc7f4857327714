// Stand-in for dagger.internal.MembersInjectors of Dagger 2 before 2.27 (noOp, injectMembers), which
// the checked-in Dagger code of the older app calls. Dagger 2.48.1 keeps only noOp(); this class is
// compiled into target/classes, ahead of the dagger jar on the class path, and shadows it.
package dagger.internal;

import dagger.MembersInjector;

public final class MembersInjectors {

  private MembersInjectors() {
  }

  /** Injects the members of instance and returns it. */
  public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** A MembersInjector for a type that has no members to inject. */
  @SuppressWarnings("unchecked")
  public static <T> MembersInjector<T> noOp() {
    return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
  }

  private enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override public void injectMembers(Object instance) {
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
    }
  }
}
