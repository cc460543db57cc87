// Stand-in for the host IDE's API: safe delete classes, given with their files.
package oracle.jdeveloper.refactoring.criteria;

import java.net.URL;

import oracle.ide.refactoring.SafeDeleteFilesCriteria;

public class SafeDeleteClassesCriteria extends SafeDeleteFilesCriteria {
    private final String[] fqClassNames;

    public SafeDeleteClassesCriteria(String[] fqClassNames, URL... urls) {
        super(urls);
        this.fqClassNames = fqClassNames;
    }

    public String[] getFqClassNames() {
        return fqClassNames;
    }

    @Override
    public int getSearchType() {
        return -2147483538;
    }

    @Override
    public String getShortTitle() {
        return "Safe Delete Classes";
    }
}
