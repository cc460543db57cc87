// Stand-in for the host IDE's API: find usages of a class.
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

public class SearchClassCriteria extends AbstractSearchCriteria {
    private final String fqClassName;

    public SearchClassCriteria(String fqClassName) {
        this.fqClassName = fqClassName;
    }

    public String getFqClassName() {
        return fqClassName;
    }

    public int getSearchType() {
        return 1;
    }

    public String getShortTitle() {
        return "Usages of " + fqClassName;
    }
}
