/*
 * Collects the class declarations that a safe-delete search starts from. Each fully qualified name
 * in a SafeDeleteClassesCriteria becomes a class declaration id, and only ids that resolve in the
 * context are returned. Project scope and change handling come from SearchHandler, since only
 * getDeclarations is overridden here.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteClassesCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler to safe delete classes.
 */
public class SafeDeleteClassesHandler extends SearchHandler {
    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        if (criteria.getSearchType() == -2147483538) {
            SafeDeleteClassesCriteria sdcc = (SafeDeleteClassesCriteria) criteria;
            String[] names = sdcc.getFqClassNames();
            Collection<Declaration> declarations =
                new ArrayList<Declaration>(names.length);
            for (String name : names) {
                String id = JavaDeclarationProvider.getClassId(name);
                IdDeclaration declaration = 
                    IdDeclaration.findDeclaration(ctx, id);
                // Unresolved names are skipped without notice, so an empty list can result even
                // when names were given.
                if (declaration != null) {
                    declarations.add(declaration);
                }
            }
            return declarations;
        }
        return Collections.emptySet();
    }

}
