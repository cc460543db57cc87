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

    /**
     * A plain declaration can always be deleted; one that can't is made by overriding this.
     */
    public boolean canDelete() {
        return true;
    }

    /**
     * Takes the declaration out of the index; true once it is no longer there, so deleting it a
     * second time, as each project of a safe delete does, also succeeds.
     */
    public boolean delete() {
        DependencyManager manager = DependencyManager.getDependencyManager();
        manager.removeDeclaration(this);
        return manager.findDeclaration(id) != this;
    }

    @Override
    public String toString() {
        return id;
    }
}
