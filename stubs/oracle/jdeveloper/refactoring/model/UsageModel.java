// Stand-in for the host IDE's API: the usages a handler found in one project.
package oracle.jdeveloper.refactoring.model;

import java.util.ArrayList;
import java.util.List;

public class UsageModel {
    private final List<BaseUsageEntry> entries = new ArrayList<BaseUsageEntry>();

    public void addUsageEntry(BaseUsageEntry entry) {
        entries.add(entry);
    }

    /**
     * The entries in the order added.
     */
    public List<BaseUsageEntry> getUsageEntries() {
        return entries;
    }
}
