/*
 * Resolves the single class declaration whose usages are searched for, using the fully qualified
 * class name in a SearchClassCriteria; everything else comes from SearchHandler.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.SearchClassCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler for operations that search for usages of a class.
 */
public class SearchClassHandler extends SearchHandler {
    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        if (criteria.getSearchType() == 1) {
            SearchClassCriteria scc = (SearchClassCriteria) criteria;
            String fqClassName = scc.getFqClassName();
            // The class name is turned into the dependency model's class id before lookup; the
            // criteria's own type is only trusted after the search type check above.
            String id = 
                JavaDeclarationProvider.getClassId(fqClassName);
            IdDeclaration declaration = 
                IdDeclaration.findDeclaration(ctx, id);
            // An unknown class, or any other search type, gives an empty set, so the search has no
            // source declaration.
            if (declaration != null) {
                return Collections.singleton(declaration);
            }
        }
        return Collections.emptySet();
    }
}
