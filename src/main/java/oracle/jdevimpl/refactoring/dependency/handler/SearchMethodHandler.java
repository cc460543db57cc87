/*
 * Turns a method search into the dependency declaration of that method: it builds a method id from
 * the criteria's class name, method name and parameter types, then looks that id up in the
 * context.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.SearchMethodCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

public class SearchMethodHandler extends SearchHandler {
  public SearchMethodHandler() {
    super();
  }

  @Override
  public Collection<? extends Declaration>
  getDeclarations(final Context context,
                     final SearchCriteria criteria) throws InterruptedException {
    // Only method searches are handled here
    if (criteria.getSearchType() == 2) {
      // The cast depends on search type 2 always arriving with a SearchMethodCriteria; any other
      // criteria class here would throw ClassCastException.
      SearchMethodCriteria smc = (SearchMethodCriteria)criteria;
      final String clazz = smc.getFqClassName();
      final String method = smc.getMethodName();
      final String[] parameters = smc.getMethodDescription().
                                                    getParameterTypes();
      String id =JavaDeclarationProvider.getMethodId(clazz, method, parameters);
      IdDeclaration declaration = IdDeclaration.findDeclaration(context, id);
      if (declaration != null) {
        return Collections.singleton(declaration);
      }
    }
    // Reached for non-method searches and when no declaration matches the id, so callers get an
    // empty set rather than null.
    return Collections.emptySet();
  }
}
