package entitlement;

import java.util.Collections;
import java.util.List;

/**
 * What ContentLicenseDao's implementation needs from the database builder: no type converters.
 */
public final class ContentLicenseDependencies {
    private ContentLicenseDependencies() {
    }

    public static List<Class<?>> dependencies() {
        return Collections.emptyList();
    }
}
