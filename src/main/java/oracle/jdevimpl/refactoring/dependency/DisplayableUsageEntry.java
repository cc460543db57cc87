/*
 * Bridges a non-source reference into the usage model. The constructor rejects references that are
 * not Displayable, so every later cast holds. The entry always reports itself valid, covers no
 * text span, and navigates by asking the reference to show itself.
 */
package oracle.jdevimpl.refactoring.dependency;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.dependency.Reference;
import oracle.ide.model.Displayable;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.dependency.DependencySearchCriteria;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;

/**
 * Usage entry for a reference that is not a source reference; display is
 * delegated to the reference, which must be Displayable.
 */
public final class 
  DisplayableUsageEntry 
extends BaseUsageEntry 
implements Displayable
{
  DisplayableUsageEntry(Project project, Reference reference)
  {
    // Tagged with the declaration-search type, whichever criteria produced the reference.
    super(project, DependencySearchCriteria.TYPE_DECLARATION_SEARCH);

    if (!(reference instanceof Displayable))
    {
      throw new IllegalArgumentException("Reference must implement Displayable");  
    }
    this.reference = reference;    
  }

  public Reference getReference()
  {
    return reference;
  }
   
  public String getShortLabel()
  {
    return ((Displayable)reference).getShortLabel();
  }
  
  public String getLongLabel()
  {
    return ((Displayable)reference).getLongLabel();
  }
  
  public Icon getIcon()
  {
    return ((Displayable)reference).getIcon();
  }
  
  public String getToolTipText()
  {
    return ((Displayable)reference).getToolTipText();
  }
  
  public String toString()
  {
    return ((Displayable)reference).toString();
  }

  /**
   * Holds nothing that needs releasing.
   */
  public void 
    release()
  {}
  
  public boolean 
    isValid() 
  { return true; }
  
  public URL 
    getURL() 
  { return reference.getURL(); }
  
  /**
   * Offset and length are both zero, so the entry points at a file but at no span within it.
   */
  public int 
    getOffset() 
  { return 0; }
  
  public int 
    getLength() 
  { return 0; }
  
  /**
   * Both flags are ignored, and navigation is left entirely to the reference.
   */
  public void 
    goToChange(
      boolean t, 
      boolean f) 
  { reference.show(); }
  
  final Reference         reference;
  
}
