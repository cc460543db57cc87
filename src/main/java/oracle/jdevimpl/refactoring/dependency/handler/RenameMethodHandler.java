/*
 * Renames one method. getMethodId derives both the old and the new method id from the same
 * RenameMethodCriteria; the two differ only in whether the old or the new member name is used.
 * getDeclarations resolves the old id to at most one declaration. getNewDeclarationId returns the
 * new id only for references whose id equals the old one, so references to overloads or to other
 * members stay as they are.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler to rename a method
 */
public class RenameMethodHandler extends RenameHandler {
    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        String id = getMethodIdBefore(criteria);
        if (id != null) {
            IdDeclaration declaration =
                IdDeclaration.findDeclaration(ctx, id);
            if (declaration != null) {
                return Collections.singleton(declaration);
            }
        }
        return Collections.emptySet();
    }

    @Override
    public String getNewDeclarationId(SearchCriteria criteria, 
                                      String id) {
        // Calling equals on id, not on the computed id, means a null from getMethodIdBefore (any
        // other search type) just compares false. The id passed in must itself be non-null.
        if (id.equals(getMethodIdBefore(criteria))) {
            return getMethodIdAfter(criteria);
        }
        return null;
    }
    
    private String getMethodIdBefore(SearchCriteria criteria) {
        return getMethodId(criteria, true);
    }

    private String getMethodIdAfter(SearchCriteria criteria) {
        return getMethodId(criteria, false);
    }

    private String getMethodId(SearchCriteria criteria, boolean before) {
        if (criteria.getSearchType() == -2147483546) {
            RenameMethodCriteria rmc = (RenameMethodCriteria) criteria;
            String fqClassName = rmc.getFqClassName();
            String methodName = before ? rmc.getMemberNameBefore() 
                                       : rmc.getMemberNameAfter();
            // The parameter types come from the method description and are shared by the old and
            // new ids. An overload with different parameters therefore has a different id and is
            // not renamed.
            String[] parameters = 
                rmc.getMethodDescription().getParameterTypes();
            return JavaDeclarationProvider.getMethodId(fqClassName, methodName, 
                                                  parameters);
        }
        return null;
    }
}
