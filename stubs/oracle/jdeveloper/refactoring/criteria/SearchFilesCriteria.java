// Stand-in for the host IDE's API: find references to files.
package oracle.jdeveloper.refactoring.criteria;

import java.net.URL;
import java.util.Collection;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

public class SearchFilesCriteria extends AbstractSearchCriteria {
    private final Collection<URL> urls;

    public SearchFilesCriteria(Collection<URL> urls) {
        this.urls = urls;
    }

    public Collection<URL> getUrls() {
        return urls;
    }

    public int getSearchType() {
        return 7;
    }

    public String getShortTitle() {
        return "References to Files";
    }
}
