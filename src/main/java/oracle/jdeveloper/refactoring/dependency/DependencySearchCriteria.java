/*
 * Integer codes that the criteria classes return from getSearchType to mark their kind of search.
 */
package oracle.jdeveloper.refactoring.dependency;

public interface 
  DependencySearchCriteria
{
  
  
  static final int  TYPE_DECLARATION_SEARCH = 5280;
  
  static final int  TYPE_DECLARATION_ID_RENAME = -2147478367;
  
  static final int  TYPE_DECLARATION_SAFE_DELETE   = -2147478366;
  
}
