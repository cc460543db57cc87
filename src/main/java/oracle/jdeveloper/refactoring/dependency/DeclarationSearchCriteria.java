/*
 * Search criteria that hold a short title and the declarations whose references are to be found,
 * tagged with the plain declaration-search type.
 */
package oracle.jdeveloper.refactoring.dependency;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.dependency.Declaration;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

/**
 * DeclarationSearchCriteria is used to search for references to the given
 * declarations.
 */
public class 
  DeclarationSearchCriteria
extends AbstractSearchCriteria
{

  public DeclarationSearchCriteria(
    String shortTitle, 
    Declaration... declarations
    )
  {
    super();
    _title = shortTitle;
    // The array is stored as passed. With no declarations given, it is an empty array, not null.
    _declarations = declarations;
  }
    
  public Collection<Declaration> getDeclarations()
  {
    // Gives a read-only view backed by the stored array. For an empty array, the view is simply
    // empty.
    return Collections.unmodifiableCollection(Arrays.asList(_declarations));
  }

  public int getSearchType()
  {
    return DependencySearchCriteria.TYPE_DECLARATION_SEARCH;
  }
  

  public String getShortTitle()
  {
    return _title;
  }
  
  private final String _title;
  
  private Declaration[] _declarations;
  
}
