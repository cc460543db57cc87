// Stand-in for the host IDE's API: what a search or refactoring is about.
package oracle.jdeveloper.refactoring.model;

public interface SearchCriteria {
    int getSearchType();

    String getShortTitle();
}
