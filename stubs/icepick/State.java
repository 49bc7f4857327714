// Stand-in for icepick.State (Icepick 3.2.0, served only from Clojars): marks a field whose value
// the X$$Icepick injector beside the class saves and restores.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {

  Class<? extends Bundler> value() default Bundler.class;
}
