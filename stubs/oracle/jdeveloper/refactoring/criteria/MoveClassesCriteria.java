// Stand-in for the host IDE's API: move classes to new names, and their files to new URLs.
package oracle.jdeveloper.refactoring.criteria;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.refactoring.RenameFilesCriteria;

public class MoveClassesCriteria extends RenameFilesCriteria {
    private final Map<String, String> newClassNames;

    public MoveClassesCriteria(Map<String, String> newClassNames, Map<URL, URL> newUrls) {
        super(newUrls);
        this.newClassNames = new LinkedHashMap<String, String>(newClassNames);
    }

    public String[] getFqOldClassesNames() {
        return newClassNames.keySet().toArray(new String[newClassNames.size()]);
    }

    public String getNewFqClsNameFromFqOldClassName(String fqOldClassName) {
        return newClassNames.get(fqOldClassName);
    }

    @Override
    public int getSearchType() {
        return -2147483535;
    }

    @Override
    public String getShortTitle() {
        return "Move Classes";
    }
}
