package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.dependency.DeclarationSafeDeleteCriteria;
import oracle.jdeveloper.refactoring.dependency.DependencySearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.UsageModel;

/**
 * Handler to safe delete instances of {@link oracle.ide.dependency.Declaration}.
 */
public class SafeDeleteDeclarationHandler 
    implements SearchCriteriaHandler {
    
    @Override
    public Project[] getIncludedProjects(Context ctx, 
                                         SearchCriteria criteria) {
        // Only this search type includes downstream projects. Every other type returns null,
        // meaning a single project.
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_SAFE_DELETE) {
            return HandlerUtils.getDownsteamProjects(ctx);
        }
        return null;
    }

    @Override
    public Collection<? extends Declaration> getDeclarations(final Context ctx, 
                                                             final SearchCriteria criteria)
        throws InterruptedException {
        if (criteria.getSearchType() == DependencySearchCriteria.TYPE_DECLARATION_SAFE_DELETE) {
            return ((DeclarationSafeDeleteCriteria) criteria).getDeclarations();
        }
        return Collections.emptySet();
    }

    /**
     * We ignore the criteria entries; assuming that there is nothing to
     * rewrite once the declaration is deleted. Each declaration of the
     * criteria is deleted in turn.
     * 
     * @param ctx
     * @param usageModel
     * @return false if a declaration could not be deleted, true otherwise
     */
    @Override
    public boolean doChanges(Context ctx, SearchCriteria criteria, UsageModel usageModel) {
        try {
            // The declarations are fetched again from the criteria, not taken from the usage
            // model.
            for (Declaration declaration :
                    getDeclarations(ctx, criteria)) {
                // canDelete is checked first, so delete is never called on a declaration that
                // refuses it. The first failure stops the loop, and earlier deletions stay done.
                if (!(declaration.canDelete() && declaration.delete())) {
                    return false;
                }
            }
        }
        catch (InterruptedException e) {
            // Restores the interrupt status so callers can still observe it.
            Thread.currentThread().interrupt();
        }
        return true;
    }

}
