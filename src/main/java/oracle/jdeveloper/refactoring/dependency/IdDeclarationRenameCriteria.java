/*
 * Rename criteria built from a map of declarations to new ids. They keep the declarations so their
 * references can be searched, and a lookup from each declaration's current id to its new id, which
 * is used when the rename is applied. The search type marks them as an id rename.
 */
package oracle.jdeveloper.refactoring.dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;

/**
 * IdDeclarationRenameCriteria finds references to the declarations contained in 
 * the supplied map.  Those that implement IdDeclaration will be renamed.<p>
 */
public class 
  IdDeclarationRenameCriteria
extends AbstractSearchCriteria
{
  
  public IdDeclarationRenameCriteria(
    String                    title, 
    Map<IdDeclaration,String> map
    )
  {
    super();
    _title         = title;
    _ids           = new HashMap<String,String>();
    _declarations  = new ArrayList<IdDeclaration>();

    // Keyed by getDeclarationId. If two declarations share an id, the lookup keeps only the new id
    // of whichever entry the map iterates last.
    for (Map.Entry<IdDeclaration, String> entry : map.entrySet())
    {
      _ids.put(entry.getKey().getDeclarationId(), entry.getValue());
    }
    // The declarations list follows the map's key iteration order. Both structures are filled once
    // here and never changed afterwards.
    _declarations.addAll(map.keySet());
    
  }
  
  public Collection<IdDeclaration> getDeclarations()
  {
    // The read-only view reflects the internal list, which is not modified after construction.
    return Collections.unmodifiableCollection(_declarations);
  }
  
  /**
   * result will be null if not found.
   */
  public String getNewDeclarationId(final String declarationId)
  {
    return _ids.get(declarationId);
  }
  
  public int getSearchType()
  {
    return DependencySearchCriteria.TYPE_DECLARATION_ID_RENAME;  
  }
  
  public String getShortTitle()
  {
    return _title;
  }
  
  private String                          _title;
  
  private Map<String, String>             _ids;
  
  private Collection<IdDeclaration>     _declarations;

  
}
