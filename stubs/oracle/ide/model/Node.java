// Stand-in for the host IDE's API: the IDE's node for one file.
package oracle.ide.model;

import java.net.URL;

public class Node {
    private final URL url;

    Node(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }
}
