// Stand-in for the host IDE's API: a reference recorded in the dependency index.
package oracle.ide.dependency;

import java.net.URL;

public interface Reference {
    URL getURL();

    void show();
}
