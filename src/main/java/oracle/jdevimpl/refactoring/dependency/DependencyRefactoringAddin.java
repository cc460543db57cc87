/*
 * Add-in start-up hook that registers the dependency-based URL handler with the refactoring
 * manager, passing 0.5 as the second argument.
 */
package oracle.jdevimpl.refactoring.dependency;

import oracle.ide.Addin;
import oracle.jdeveloper.refactoring.RefactoringManager;

public class 
  DependencyRefactoringAddin 
implements Addin
{
  public void initialize()
  {
    RefactoringManager.getRefactoringManager().registerUrlHandler(new DependencyURLHandler(), 0.5d);
  }
}
