/*
 * Serves language-independent declaration searches. The source declarations are carried by a
 * DeclarationSearchCriteria and returned as they are. For that search type, the search covers the
 * current project and its downstream projects. For any other type it returns null and an empty
 * set, leaving the criteria to other handlers.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.dependency.DeclarationSearchCriteria;
import oracle.jdeveloper.refactoring.dependency.DependencySearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler for search for references to a declaration that is not tied to a 
 * particular technology (language).
 */
public class SearchDeclarationHandler extends SearchHandler {
    @Override
    public Project[] getIncludedProjects(final Context ctx, 
                                         final SearchCriteria criteria) {
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_SEARCH) {
            // The project array includes the context project itself and has no duplicates. It is
            // null when the context has no project or the dependency lookup is interrupted.
            return HandlerUtils.getDownsteamProjects(ctx);
        }
        return null;
    }

    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_SEARCH) {
            return ((DeclarationSearchCriteria) criteria).getDeclarations();
        }
        return Collections.emptySet();
    }
}
