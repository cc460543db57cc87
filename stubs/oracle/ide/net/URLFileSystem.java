// Stand-in for the host IDE's API: the IDE's view of files by URL.
package oracle.ide.net;

import java.io.File;
import java.net.URL;

public class URLFileSystem {
    public static String getPlatformPathName(URL url) {
        try {
            return new File(url.toURI()).getPath();
        } catch (Exception e) {
            return url.toExternalForm();
        }
    }
}
