/*
 * Search criteria that hold a title and the declarations whose references are sought, and report
 * the safe-delete search type. DependencyURLHandler checks for this class and, for each
 * declaration, also adds the declaration's own file to the URLs it returns.
 */
package oracle.jdeveloper.refactoring.dependency;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.dependency.Declaration;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

/**
 * DeclarationSafeDeleteCriteria is used to search for references to the given
 * declarations.   .<p>
 */
public class 
  DeclarationSafeDeleteCriteria
extends AbstractSearchCriteria
{

  public DeclarationSafeDeleteCriteria(
    String        title, 
    Declaration...declarations
    )
  {
    super();
    _title = title;
    // The varargs array is kept as passed, not copied.
    _declarations = declarations;
  }

  public Collection<Declaration> getDeclarations()
  {
    // Gives a read-only list view backed by the stored array, so it reflects that array rather
    // than a snapshot.
    return Collections.unmodifiableCollection(Arrays.asList(_declarations));
  }
  
  public int getSearchType()
  {
    return DependencySearchCriteria.TYPE_DECLARATION_SAFE_DELETE;
  }
  
  public String getShortTitle()
  {
    return _title;
  }
  
  private String _title;
  
  private Declaration[] _declarations;

}
