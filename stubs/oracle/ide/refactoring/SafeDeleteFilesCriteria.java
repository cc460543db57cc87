// Stand-in for the host IDE's API: safe delete files.
package oracle.ide.refactoring;

import java.net.URL;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

public class SafeDeleteFilesCriteria extends AbstractSearchCriteria {
    private final URL[] urls;

    public SafeDeleteFilesCriteria(URL... urls) {
        this.urls = urls;
    }

    public URL[] getUrls() {
        return urls;
    }

    public int getSearchType() {
        return -2147483539;
    }

    public String getShortTitle() {
        return "Safe Delete Files";
    }
}
