// Stand-in for the host IDE's API: the context an action runs in.
package oracle.ide;

import oracle.ide.model.Project;

public class Context {
    private Project project;

    public static Context newIdeContext() {
        return new Context();
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }
}
