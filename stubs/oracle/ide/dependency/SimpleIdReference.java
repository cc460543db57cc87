// Stand-in for the host IDE's API: a plain reference by id at a span of a file.
package oracle.ide.dependency;

import java.net.URL;

public class SimpleIdReference implements SourceReference, IdReference {
    private final URL url;
    private final int startOffset;
    private final int endOffset;
    private String declarationId;

    public SimpleIdReference(URL url, int startOffset, int endOffset, String declarationId) {
        this.url = url;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.declarationId = declarationId;
    }

    public URL getURL() {
        return url;
    }

    /**
     * Opening the file at the reference is the IDE's editor's work, which this stand-in has not.
     */
    public void show() {
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public String getDeclarationId() {
        return declarationId;
    }

    public boolean setDeclarationId(String id) {
        declarationId = id;
        return true;
    }
}
