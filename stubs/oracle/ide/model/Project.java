// Stand-in for the host IDE's API: a project of the workspace.
package oracle.ide.model;

public class Project {
    private final String name;

    public Project(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
