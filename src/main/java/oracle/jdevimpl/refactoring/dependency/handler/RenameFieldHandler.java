/*
 * Renames a field together with its optional getter and setter. getDeclarationIdMap builds a map
 * from each old declaration id to its new one. getDeclarations resolves the map's keys to
 * declarations in the context, and getNewDeclarationId looks up a reference's id in the same map.
 * The map is rebuilt from the criteria on every call, so the two methods agree as long as the
 * criteria is not changed between them. Any search type other than the field-rename code yields an
 * empty set or null.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.RenameFieldCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler to rename a field
 */
public class RenameFieldHandler extends RenameHandler {
    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        // The cast here and inside getDeclarationIdMap depends on this search type check.
        if (criteria.getSearchType() == -2147483545) {
            Collection<String> ids =
                getDeclarationIdMap((RenameFieldCriteria) criteria).keySet();
            Collection<Declaration> declarations =
                new ArrayList<Declaration>(ids.size());
            for (String id : ids) {
                IdDeclaration declaration =
                    IdDeclaration.findDeclaration(ctx, id);
                // Ids with no resolvable declaration are dropped, so the at most three map keys
                // may yield fewer declarations, or none.
                if (declaration != null) {
                    declarations.add(declaration);
                }
            }
            return declarations;
        }
        return Collections.emptySet();
    }

    @Override
    public String getNewDeclarationId(SearchCriteria criteria, 
                                      String id) {
        // An id not in the map, such as a reference to some other member of the class, gets null,
        // and doChanges leaves that reference unchanged.
        return criteria.getSearchType() == -2147483545 ?
            getDeclarationIdMap((RenameFieldCriteria) criteria).get(id)
            : null;
    }
    
    /**
     * Builds one entry for the field, plus one each for the getter and setter when the criteria
     * describes them. For example, renaming field count to total in class a.B with a getter maps
     * the field id for (a.B, count) to the one for (a.B, total), and the old getter's method id to
     * the one built from the new getter name.
     */
    private Map<String, String> getDeclarationIdMap(RenameFieldCriteria criteria) {
        Map<String, String> map = new HashMap<String, String>();
        String fqClassName = criteria.getFqClassName();
        String beforeName = criteria.getMemberNameBefore();
        String beforeId = 
            JavaDeclarationProvider.getFieldId(fqClassName, beforeName);
        String afterName = criteria.getMemberNameAfter();
        String afterId =
            JavaDeclarationProvider.getFieldId(fqClassName, afterName);
        map.put(beforeId, afterId);
        MethodDescription getter = criteria.getGetterDescription();
        if (getter != null) {
            String getterBeforeName = criteria.getGetterNameBefore();
            // The getter's parameter types are used for both the old and the new method id, so
            // only the method name differs between the two.
            String[] getterParameters = getter.getParameterTypes();
            String getterBeforeId = JavaDeclarationProvider.getMethodId(fqClassName, 
                                                                        getterBeforeName, 
                                                                        getterParameters);
            String getterAfterName = criteria.getGetterNameAfter();
            String getterAfterId = JavaDeclarationProvider.getMethodId(fqClassName,
                                                                       getterAfterName,
                                                                       getterParameters);
            map.put(getterBeforeId, getterAfterId);
        }
        MethodDescription setter = criteria.getSetterDescription();
        if (setter != null) {
            String setterBeforeName = criteria.getSetterNameBefore();
            // As with the getter, one parameter array serves both setter ids. If a setter id
            // equals an earlier key, put overwrites that entry.
            String[] setterParameters = setter.getParameterTypes();
            String setterBeforeId = JavaDeclarationProvider.getMethodId(fqClassName, 
                                                                        setterBeforeName, 
                                                                        setterParameters);
            String setterAfterName = criteria.getSetterNameAfter();
            String setterAfterId = JavaDeclarationProvider.getMethodId(fqClassName,
                                                                       setterAfterName,
                                                                       setterParameters);
            map.put(setterBeforeId, setterAfterId);
        }
        return map;
    }
}
