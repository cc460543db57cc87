// Stand-in for the host IDE's API: the base of search criteria.
package oracle.jdeveloper.refactoring.model;

public abstract class AbstractSearchCriteria implements SearchCriteria {
}
