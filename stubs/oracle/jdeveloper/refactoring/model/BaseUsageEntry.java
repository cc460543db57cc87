// Stand-in for the host IDE's API: one usage that a search found.
package oracle.jdeveloper.refactoring.model;

import oracle.ide.model.Project;

public abstract class BaseUsageEntry {
    private final Project project;
    private final int searchType;
    private boolean included = true;

    public BaseUsageEntry(Project project, int searchType) {
        this.project = project;
        this.searchType = searchType;
    }

    /**
     * True until the host's preview leaves the entry out.
     */
    public boolean isIncluded() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public abstract void release();

    public abstract boolean isValid();
}
