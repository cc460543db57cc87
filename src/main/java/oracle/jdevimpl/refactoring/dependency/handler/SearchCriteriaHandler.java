package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.UsageModel;

/**
 * Interface for classes that will handle search criteria
 */
public interface SearchCriteriaHandler {
    /**
     * Return an array of the project(s) that will be affected by a given
     * refactoring operation.
     * 
     * @param criteria search criteria
     * @return array of projects; null if single-project refactoring 
     */
    Project[] getIncludedProjects(Context ctx, SearchCriteria criteria);

    /**
     * Return the declarations that are the source of the search provided
     * by the criteria.
     * 
     * @param criteria search criteria
     * @return collection of declarations representing search source
     * @throws InterruptedException if the search is terminated
     */
    Collection<? extends Declaration> getDeclarations(Context ctx, 
                                                      SearchCriteria criteria)
        throws InterruptedException;

    /**
     * Does the actual reference rewriting as part of refactoring. If the
     * renaming of a reference cannot be accommodated by the reference,
     * then return false to preclude any additional reference rewriting.
     * Note that some references may already have been re-written before
     * encountering a failure; the implementation of those references
     * must be such that a re-written reference can be re-written a second
     * time with no consequence.
     * 
     * @param criteria refactoring criteria for operation
     * @param usageModel usage model for the refactoring
     * @return true if all have reference updates succeeded, false otherwise.
     */
    @SuppressWarnings({"BooleanMethodIsAlwaysInverted"})
    boolean doChanges(Context ctx, SearchCriteria criteria, UsageModel usageModel);


}
