// Stand-in for the host IDE's API: a handler that the refactoring framework drives.
package oracle.jdeveloper.refactoring.model;

import java.net.URL;
import java.util.HashSet;

import oracle.ide.model.Project;

public abstract class URLRefactoringHandler {
    /**
     * The projects the operation covers; null, the default, for the context's project alone.
     */
    public Project[] getIncludedProjects(SearchOperation search, ProgressIndicator progress) {
        return null;
    }

    public abstract HashSet<URL> chooseURLs(SearchOperation search, Project project,
                                            ProgressIndicator progress);

    public abstract UsageModel findUsages(SearchOperation search, Project project, URL[] urls,
                                          ProgressIndicator progress);

    public abstract boolean doChanges(SearchOperation search, UsageModel model, Project project);
}
