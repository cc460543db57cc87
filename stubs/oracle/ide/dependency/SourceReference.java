// Stand-in for the host IDE's API: a reference at a span of its file's text.
package oracle.ide.dependency;

public interface SourceReference extends Reference {
    int getStartOffset();

    int getEndOffset();
}
