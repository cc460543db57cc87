/*
 * Usage entry for a reference with a source span. Its URL and offset come from the reference, its
 * length from the start and end offsets, and it always reports itself valid.
 */
package oracle.jdevimpl.refactoring.dependency;

import java.net.URL;

import oracle.ide.dependency.SourceReference;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;

public class 
  SourceReferenceUsageEntry 
extends BaseUsageEntry
{

  public SourceReferenceUsageEntry(Project project, SourceReference reference)
  {
    // Passes the literal 1 as the type, unlike the declaration-search constant used by
    // DisplayableUsageEntry.
    super(project, 1);
    this.reference = reference;
  }

  @Override
  public void release()
  {
  }

  public URL getURL()
  {
    return reference.getURL();
  }

  public int getOffset()
  {
    return reference.getStartOffset();
  }

  public int getLength()
  {
    // Length is end minus start; for example, start 10 and end 14 give 4.
    return reference.getEndOffset()-reference.getStartOffset();
  }

  @Override
  public boolean isValid()
  {
    return true;
  }
 
  public SourceReference  getReference()
  {
    return reference;
  }
  
  private SourceReference reference;
}
