// Stand-in for automortar.ScreenComponentFactory (Auto-Mortar, not in the registry): a path that
// builds its screen's Dagger component from the parent scope's component.
package automortar;

public interface ScreenComponentFactory<T> {

  Object createComponent(T parentComponent);
}
