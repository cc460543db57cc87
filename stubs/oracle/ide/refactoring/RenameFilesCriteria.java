// Stand-in for the host IDE's API: rename or move files, each old URL to its new URL.
package oracle.ide.refactoring;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

public class RenameFilesCriteria extends AbstractSearchCriteria {
    private final Map<URL, URL> newUrls;

    public RenameFilesCriteria(Map<URL, URL> newUrls) {
        this.newUrls = new LinkedHashMap<URL, URL>(newUrls);
    }

    public URL[] getOldUrls() {
        return newUrls.keySet().toArray(new URL[newUrls.size()]);
    }

    public URL getNewUrlFor(URL oldUrl) {
        return newUrls.get(oldUrl);
    }

    public int getSearchType() {
        return -2147483530;
    }

    public String getShortTitle() {
        return "Rename Files";
    }
}
