package oracle.jdevimpl.refactoring.dependency.handler;

import oracle.ide.Context;
import oracle.ide.dependency.IdReference;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdevimpl.refactoring.dependency.DisplayableUsageEntry;
import oracle.jdevimpl.refactoring.dependency.SourceReferenceUsageEntry;

/**
 * Base class for handlers that rename declarations.
 */
public abstract class RenameHandler implements SearchCriteriaHandler {
    @Override
    public Project[] getIncludedProjects(Context ctx, SearchCriteria criteria) {
        // By default, rename will not affect other projects
        return null;
    }

    /**
     * Return the declaration id to be used in place of the passed in 
     * declaration id when rewriting references.
     * 
     * @param criteria search criteria
     * @param id existing declaration id
     * @return the declaration id to be used in place of the passed in id 
     *         when the reference is rewritten.
     */
    abstract protected String getNewDeclarationId(SearchCriteria criteria, 
                                                  String id);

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
    @Override
    @SuppressWarnings({"BooleanMethodIsAlwaysInverted"})
    public boolean doChanges(final Context ctx, SearchCriteria criteria, 
                             UsageModel usageModel) {
        // Entries are processed in model order. An early false return leaves the earlier rewrites
        // in place, which is why references must accept being rewritten twice.
        for (Object object : usageModel.getUsageEntries()) {
            BaseUsageEntry entry = (BaseUsageEntry) object;
            // Entries not marked as included are skipped entirely.
            if (entry.isIncluded()) {
                Object reference = null;
                if (entry instanceof SourceReferenceUsageEntry) {
                    reference = ((SourceReferenceUsageEntry) entry).getReference();
                } else if (entry instanceof DisplayableUsageEntry) {
                    reference = ((DisplayableUsageEntry) entry).getReference();
                }
                // Entries of other kinds, and entries with no reference, are skipped rather than
                // treated as failures.
                if (reference != null) {
                    if (reference instanceof IdReference) {
                        IdReference idReference = (IdReference) reference;
                        String id = idReference.getDeclarationId();
                        // A null new id means this handler does not rename that declaration. The
                        // reference is left alone and the loop continues.
                        String newId = getNewDeclarationId(criteria, id);
                        if (newId != null && 
                            !idReference.setDeclarationId(newId)) {
                            return false;
                        }
                    }
                    else {
                        // A reference that is not an IdReference cannot be rewritten by id, so the
                        // whole operation stops with false.
                        return false;
                    }
                }
            }
        }
        return true;
    }

}
