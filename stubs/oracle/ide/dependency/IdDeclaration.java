// Stand-in for the host IDE's API: a declaration known by its id.
package oracle.ide.dependency;

import oracle.ide.Context;

public interface IdDeclaration extends Declaration {
    String getDeclarationId();

    /**
     * The indexed declaration with that id, or null.
     */
    static IdDeclaration findDeclaration(Context context, String id) {
        return DependencyManager.getDependencyManager().findDeclaration(id);
    }
}
