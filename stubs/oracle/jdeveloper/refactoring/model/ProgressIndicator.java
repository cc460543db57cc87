// Stand-in for the host IDE's API: progress of a search or refactoring, which the user may cancel.
package oracle.jdeveloper.refactoring.model;

public interface ProgressIndicator {
    boolean isUserCancelled();

    void setProgressStepText(String text);
}
