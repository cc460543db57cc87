/*
 * Base class for search criteria handlers that supplies default results for two handler callbacks,
 * the included projects and the change step, so each concrete handler only has to work out the
 * declarations.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.UsageModel;

/**
 * Declared abstract, so it is never created directly; subclasses provide whatever
 * SearchCriteriaHandler still requires.
 */
public abstract class SearchHandler implements SearchCriteriaHandler {
  public SearchHandler() {
    super();
  }

  /**
   * The default implementation returns <code>null</code>.
   */
  @Override
  public Project[] getIncludedProjects(final Context context,
                                       final SearchCriteria criteria) {
    return null;
  }

  /**
   * The default implementation returns <code>true</code>.
   */
  @Override
  public boolean doChanges(final Context context,
                           final SearchCriteria criteria,
                           final UsageModel model) {
    return true;
  }
}
