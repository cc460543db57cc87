// Stand-in for the host IDE's API: find usages of a field.
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

public class SearchFieldCriteria extends AbstractSearchCriteria {
    private final String fqClassName;
    private final String fieldName;

    public SearchFieldCriteria(String fqClassName, String fieldName) {
        this.fqClassName = fqClassName;
        this.fieldName = fieldName;
    }

    public String getFqClassName() {
        return fqClassName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getSearchType() {
        return 3;
    }

    public String getShortTitle() {
        return "Usages of " + fqClassName + "." + fieldName;
    }
}
