// Stand-in for the host IDE's API: ids of the declarations that files themselves are.
package oracle.ide.dependency;

import java.net.MalformedURLException;
import java.net.URL;

public class URLDeclarationProvider {
    private static final String PREFIX = "url:";

    public static String getDeclarationId(URL url) {
        return PREFIX + url.toExternalForm();
    }

    /**
     * The URL back from a file's declaration id, null for any other id.
     */
    public static URL getURL(String id) {
        if (!id.startsWith(PREFIX)) {
            return null;
        }
        try {
            return new URL(id.substring(PREFIX.length()));
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
