// Stand-in for the host IDE's API: one run of a search or refactoring.
package oracle.jdeveloper.refactoring.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;

public class SearchOperation {
    private final Context context;
    private final SearchCriteria criteria;
    private final URL searchHintFile;
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public SearchOperation(Context context, SearchCriteria criteria, URL searchHintFile) {
        this.context = context;
        this.criteria = criteria;
        this.searchHintFile = searchHintFile;
    }

    public Context getContext() {
        return context;
    }

    public SearchCriteria getCriteria() {
        return criteria;
    }

    public URL getSearchHintFile() {
        return searchHintFile;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
