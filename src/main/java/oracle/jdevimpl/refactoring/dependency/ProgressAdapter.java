/*
 * Bridges the refactoring progress indicator to the dependency API's indicator, so that
 * findReferences stops when the user cancels. Cancel state and step text pass straight through,
 * while percentage updates are dropped.
 */
package oracle.jdevimpl.refactoring.dependency;

import oracle.ide.dependency.ProgressIndicator;

class ProgressAdapter implements ProgressIndicator
{
  
  public ProgressAdapter(oracle.jdeveloper.refactoring.model.ProgressIndicator progress)
  {
    this.progress=progress;
  }
  
  public boolean isCanceled()
  {
    return progress.isUserCancelled();
  }
  
  public void 
    setProgress(int percentage)
  {}
  
  public void 
    setProgressText(String text)
  {
    progress.setProgressStepText(text);
  }
  
  private oracle.jdeveloper.refactoring.model.ProgressIndicator progress;
}
