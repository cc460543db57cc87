// Stand-in for the host IDE's API: the refactoring framework. It keeps the registered handlers and
// runs a search or refactoring through them the way the host does.
package oracle.jdeveloper.refactoring;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.URLRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;

public class RefactoringManager {
    private static final RefactoringManager manager = new RefactoringManager();

    private final List<URLRefactoringHandler> handlers = new ArrayList<URLRefactoringHandler>();

    /**
     * What one handler found in one project.
     */
    public static final class Usages {
        public final URLRefactoringHandler handler;
        public final Project project;
        public final Set<URL> urls;
        public final UsageModel model;

        Usages(URLRefactoringHandler handler, Project project, Set<URL> urls, UsageModel model) {
            this.handler = handler;
            this.project = project;
            this.urls = urls;
            this.model = model;
        }
    }

    public static RefactoringManager getRefactoringManager() {
        return manager;
    }

    public void registerUrlHandler(URLRefactoringHandler handler, double weight) {
        handlers.add(handler);
    }

    /**
     * Asks each handler for its projects (null: the context's project alone), then, for each
     * project, for the URLs to search and the usages in them.
     */
    public List<Usages> findUsages(SearchOperation search, ProgressIndicator progress) {
        List<Usages> found = new ArrayList<Usages>();
        for (URLRefactoringHandler handler : handlers) {
            Project[] projects = handler.getIncludedProjects(search, progress);
            if (projects == null) {
                projects = new Project[] { search.getContext().getProject() };
            }
            for (Project project : projects) {
                Set<URL> urls = handler.chooseURLs(search, project, progress);
                UsageModel model =
                    handler.findUsages(search, project, urls.toArray(new URL[urls.size()]), progress);
                found.add(new Usages(handler, project, urls, model));
            }
        }
        return found;
    }

    /**
     * Applies a refactoring to the usages that findUsages gave and the preview kept; false as
     * soon as a handler fails.
     */
    public boolean doChanges(SearchOperation search, List<Usages> usages) {
        for (Usages usage : usages) {
            if (!usage.handler.doChanges(search, usage.model, usage.project)) {
                return false;
            }
        }
        return true;
    }
}
