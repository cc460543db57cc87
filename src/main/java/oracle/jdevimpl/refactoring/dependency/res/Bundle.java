/*
 * An empty resource bundle: getContents returns no key-value pairs, so no key resolves here.
 */
package oracle.jdevimpl.refactoring.dependency.res;

import java.util.ListResourceBundle;

/**
 * The addin's resource bundle.
 */
public class Bundle extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
