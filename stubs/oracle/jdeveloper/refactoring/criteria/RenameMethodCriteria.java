// Stand-in for the host IDE's API: rename one method (one overload).
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;

public class RenameMethodCriteria extends AbstractSearchCriteria {
    private final String fqClassName;
    private final String memberNameBefore;
    private final String memberNameAfter;
    private final MethodDescription methodDescription;

    public RenameMethodCriteria(String fqClassName, String memberNameBefore, String memberNameAfter,
                                MethodDescription methodDescription) {
        this.fqClassName = fqClassName;
        this.memberNameBefore = memberNameBefore;
        this.memberNameAfter = memberNameAfter;
        this.methodDescription = methodDescription;
    }

    public String getFqClassName() {
        return fqClassName;
    }

    public String getMemberNameBefore() {
        return memberNameBefore;
    }

    public String getMemberNameAfter() {
        return memberNameAfter;
    }

    public MethodDescription getMethodDescription() {
        return methodDescription;
    }

    public int getSearchType() {
        return -2147483546;
    }

    public String getShortTitle() {
        return "Rename " + fqClassName + "." + memberNameBefore;
    }
}
