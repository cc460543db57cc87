/*
 * Handles renames of generic id declarations. An IdDeclarationRenameCriteria supplies both the old
 * declarations and the old-to-new id mapping, so this handler only checks the search type and
 * delegates. getIncludedProjects widens the search to the current project plus its downstream
 * projects. getDeclarations returns the criteria's declarations, and getNewDeclarationId asks the
 * criteria for each reference's replacement id during the inherited doChanges.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.dependency.DependencySearchCriteria;
import oracle.jdeveloper.refactoring.dependency.IdDeclarationRenameCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler for rename operations on instances of 
 * {@link oracle.ide.dependency.IdDeclaration}.
 */
public class RenameIdDeclarationHandler extends RenameHandler {
    
    @Override
    public Project[] getIncludedProjects(Context ctx, 
                                         SearchCriteria criteria) {
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_ID_RENAME) {
            return HandlerUtils.getDownsteamProjects(ctx);
        }
        // For other search types, null keeps the single-project default that RenameHandler uses.
        return null;
    }

    @Override
    public Collection<? extends Declaration> getDeclarations(Context ctx, 
                                                             SearchCriteria criteria) 
        throws InterruptedException {
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_ID_RENAME) {
            return ((IdDeclarationRenameCriteria) criteria).getDeclarations();
        }
        return Collections.emptySet();
    }

    @Override
    public String getNewDeclarationId(SearchCriteria criteria, 
                                      String id) {
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_ID_RENAME) {
            // If the criteria answers null for an id, doChanges leaves that reference untouched.
            return ((IdDeclarationRenameCriteria) criteria).getNewDeclarationId(id);
        }
        return null;
    }
}
