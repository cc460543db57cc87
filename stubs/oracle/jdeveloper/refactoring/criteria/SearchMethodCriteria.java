// Stand-in for the host IDE's API: find usages of one method (one overload).
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;

public class SearchMethodCriteria extends AbstractSearchCriteria {
    private final String fqClassName;
    private final String methodName;
    private final MethodDescription methodDescription;

    public SearchMethodCriteria(String fqClassName, String methodName,
                                MethodDescription methodDescription) {
        this.fqClassName = fqClassName;
        this.methodName = methodName;
        this.methodDescription = methodDescription;
    }

    public String getFqClassName() {
        return fqClassName;
    }

    public String getMethodName() {
        return methodName;
    }

    public MethodDescription getMethodDescription() {
        return methodDescription;
    }

    public int getSearchType() {
        return 2;
    }

    public String getShortTitle() {
        return "Usages of " + fqClassName + "." + methodName;
    }
}
