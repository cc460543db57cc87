// Stand-in for the host IDE's API: what one search of the index covers, one project.
package oracle.ide.dependency;

import java.net.URL;

import oracle.ide.model.Project;

public class Scope {
    private final Project project;

    public Scope(Project project, URL hintFile) {
        this.project = project;
    }

    Project getProject() {
        return project;
    }
}
