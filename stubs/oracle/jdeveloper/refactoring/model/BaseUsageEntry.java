// Stand-in for the host IDE's API: one usage that a search found.
package oracle.jdeveloper.refactoring.model;

import oracle.ide.model.Project;

public abstract class BaseUsageEntry {
    private boolean included = true;

    /**
     * The project and search type are for the host's views, which this stand-in has not.
     */
    public BaseUsageEntry(Project project, int searchType) {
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
