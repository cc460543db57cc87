// Stand-in for the host IDE's API: which projects of the workspace depend on which.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Project;

public class DependencyCache {
    private static final DependencyCache cache = new DependencyCache();

    private final Map<Project, Collection<Project>> downstream =
        new HashMap<Project, Collection<Project>>();

    public static DependencyCache getInstance(Context context) {
        return cache;
    }

    /**
     * Records that the downstream project depends on the project.
     */
    public void addDownstreamProject(Project project, Project downstreamProject) {
        Collection<Project> projects = downstream.get(project);
        if (projects == null) {
            projects = new ArrayList<Project>();
            downstream.put(project, projects);
        }
        projects.add(downstreamProject);
    }

    /**
     * The projects recorded as depending on that project.
     */
    public Collection<Project> getDownstreamProjects(Project project) throws InterruptedException {
        Collection<Project> projects = downstream.get(project);
        return projects == null ? new ArrayList<Project>() : new ArrayList<Project>(projects);
    }
}
