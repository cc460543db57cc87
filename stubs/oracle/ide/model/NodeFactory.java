// Stand-in for the host IDE's API: hands out one node per URL.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NodeFactory {
    private static final Map<String, Node> nodes = new HashMap<String, Node>();

    public static Node findOrCreate(URL url) {
        Node node = nodes.get(url.toExternalForm());
        if (node == null) {
            node = new Node(url);
            nodes.put(url.toExternalForm(), node);
        }
        return node;
    }
}
