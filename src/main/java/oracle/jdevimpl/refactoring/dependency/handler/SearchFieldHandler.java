/*
 * Looks up the one field declaration named by a SearchFieldCriteria, built from the declaring
 * class's fully qualified name and the field name, as the source of a usage search.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.SearchFieldCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler for operations that search for usages of a field.
 */
public class SearchFieldHandler extends SearchHandler {
    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        if (criteria.getSearchType() == 3) {
            SearchFieldCriteria sfc = (SearchFieldCriteria) criteria;
            String fqClassName = sfc.getFqClassName();
            String fieldName = sfc.getFieldName();
            // The id pairs class name and field name, so the same field name in another class
            // produces a different id.
            String id = JavaDeclarationProvider.getFieldId(fqClassName, fieldName);
            IdDeclaration declaration = 
                IdDeclaration.findDeclaration(ctx, id);
            // A field that cannot be resolved, or any other search type, gives an empty set, and
            // the search then has nothing to start from.
            if (declaration != null) {
                return Collections.singleton(declaration);
            }
        }
        return Collections.emptySet();
    }
}
