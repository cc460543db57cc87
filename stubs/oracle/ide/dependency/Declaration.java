// Stand-in for the host IDE's API: a declaration recorded in the dependency index.
package oracle.ide.dependency;

import java.net.URL;

public interface Declaration {
    URL getURL();

    boolean canDelete();

    boolean delete();
}
