// Stand-in for the host IDE's API: progress of a search of the dependency index.
package oracle.ide.dependency;

public interface ProgressIndicator {
    boolean isCanceled();

    void setProgress(int percentage);

    void setProgressText(String text);
}
