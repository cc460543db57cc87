// Stand-in for the host IDE's API: rename a field, with its getter and setter where they are set.
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;

public class RenameFieldCriteria extends AbstractSearchCriteria {
    private final String fqClassName;
    private final String memberNameBefore;
    private final String memberNameAfter;
    private MethodDescription getterDescription;
    private String getterNameBefore;
    private String getterNameAfter;
    private MethodDescription setterDescription;
    private String setterNameBefore;
    private String setterNameAfter;

    public RenameFieldCriteria(String fqClassName, String memberNameBefore, String memberNameAfter) {
        this.fqClassName = fqClassName;
        this.memberNameBefore = memberNameBefore;
        this.memberNameAfter = memberNameAfter;
    }

    public void setGetter(MethodDescription description, String nameBefore, String nameAfter) {
        getterDescription = description;
        getterNameBefore = nameBefore;
        getterNameAfter = nameAfter;
    }

    public void setSetter(MethodDescription description, String nameBefore, String nameAfter) {
        setterDescription = description;
        setterNameBefore = nameBefore;
        setterNameAfter = nameAfter;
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

    public MethodDescription getGetterDescription() {
        return getterDescription;
    }

    public String getGetterNameBefore() {
        return getterNameBefore;
    }

    public String getGetterNameAfter() {
        return getterNameAfter;
    }

    public MethodDescription getSetterDescription() {
        return setterDescription;
    }

    public String getSetterNameBefore() {
        return setterNameBefore;
    }

    public String getSetterNameAfter() {
        return setterNameAfter;
    }

    public int getSearchType() {
        return -2147483545;
    }

    public String getShortTitle() {
        return "Rename " + fqClassName + "." + memberNameBefore;
    }
}
