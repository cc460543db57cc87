// Stand-in for the host IDE's API: a plain declaration that the host's part records in the index.
package oracle.ide.dependency;

import java.net.URL;

public class SimpleIdDeclaration implements IdDeclaration {
    private final String id;
    private final URL url;

    public SimpleIdDeclaration(String id, URL url) {
        this.id = id;
        this.url = url;
    }

    public String getDeclarationId() {
        return id;
    }

    public URL getURL() {
        return url;
    }

    public boolean canDelete() {
        return DependencyManager.getDependencyManager().findDeclaration(id) == this;
    }

    /**
     * Takes the declaration out of the index.
     */
    public boolean delete() {
        return DependencyManager.getDependencyManager().removeDeclaration(this);
    }

    @Override
    public String toString() {
        return id;
    }
}
