// Stand-in for the host IDE's API: the IDE's dependency index, held in memory. The host's part
// records the declarations of each file and the references of each project to a declaration.
package oracle.ide.dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class DependencyManager {
    private static final DependencyManager manager = new DependencyManager();

    private final Logger logger = Logger.getLogger(DependencyManager.class.getName());
    private final List<Declaration> declarations = new ArrayList<Declaration>();
    private final List<Declaration> topLevelDeclarations = new ArrayList<Declaration>();
    private final List<Object[]> references = new ArrayList<Object[]>();

    public static DependencyManager getDependencyManager() {
        return manager;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Records a declaration; a top-level one is also among its file's top-level declarations.
     */
    public void addDeclaration(Declaration declaration, boolean topLevel) {
        declarations.add(declaration);
        if (topLevel) {
            topLevelDeclarations.add(declaration);
        }
    }

    /**
     * Records a reference in a project to a declaration.
     */
    public void addReference(Project project, Declaration declaration, Reference reference) {
        references.add(new Object[] { project, declaration, reference });
    }

    /**
     * Empties the index.
     */
    public void clear() {
        declarations.clear();
        topLevelDeclarations.clear();
        references.clear();
    }

    /**
     * The references recorded in the scope's project to that declaration; an interrupted thread
     * gets InterruptedException.
     */
    public Collection<Reference> findReferences(Context context, Scope scope,
                                                Declaration declaration,
                                                ProgressIndicator progress)
        throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Collection<Reference> found = new ArrayList<Reference>();
        for (Object[] record : references) {
            if (record[0] == scope.getProject() && record[1] == declaration) {
                found.add((Reference) record[2]);
            }
        }
        return found;
    }

    /**
     * The top-level declarations recorded in that node's file.
     */
    public Collection<Declaration> getTopLevelDeclarations(Context context, Node node) {
        Collection<Declaration> found = new ArrayList<Declaration>();
        for (Declaration declaration : topLevelDeclarations) {
            if (node.getURL().toExternalForm().equals(declaration.getURL().toExternalForm())) {
                found.add(declaration);
            }
        }
        return found;
    }

    IdDeclaration findDeclaration(String id) {
        for (Declaration declaration : declarations) {
            if (declaration instanceof IdDeclaration
                && ((IdDeclaration) declaration).getDeclarationId().equals(id)) {
                return (IdDeclaration) declaration;
            }
        }
        return null;
    }

    void removeDeclaration(Declaration declaration) {
        topLevelDeclarations.remove(declaration);
        declarations.remove(declaration);
    }
}
