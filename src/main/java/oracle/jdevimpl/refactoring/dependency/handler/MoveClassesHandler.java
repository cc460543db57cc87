/*
 * Maps a class-move refactoring onto the dependency model. getDeclarations turns each old fully
 * qualified class name in a MoveClassesCriteria into a class declaration id and keeps those the
 * context can resolve. getNewDeclarationId, called by the inherited doChanges for each included
 * reference, turns a class id back into a name, asks the criteria for the class's new name and
 * returns the new class id. Both methods act only for one search type code; otherwise they return
 * an empty set or null, and doChanges leaves a reference unchanged when it gets null.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler to move one or more classes
 */
public class MoveClassesHandler extends RenameHandler {
    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        // Any other search type means the criteria belongs to a different handler, and the cast
        // below relies on this check.
        if (criteria.getSearchType() == -2147483535) {
            MoveClassesCriteria mcc = (MoveClassesCriteria) criteria;
            String[] names = mcc.getFqOldClassesNames();
            Collection<Declaration> declarations =
                new ArrayList<Declaration>(names.length);
            for (String name : names) {
                String id = JavaDeclarationProvider.getClassId(name);
                IdDeclaration declaration =
                    IdDeclaration.findDeclaration(ctx, id);
                // Names whose declaration cannot be found are skipped, so the result may be
                // shorter than the name array, or empty.
                if (declaration != null) {
                    declarations.add(declaration);
                }
            }
            return declarations;
        }
        return Collections.emptySet();
    }

    @Override
    public String getNewDeclarationId(SearchCriteria criteria, 
                                      String id) {
        if (criteria.getSearchType() == -2147483535) {
            MoveClassesCriteria mcc = (MoveClassesCriteria) criteria;
            String fqOldClassName = JavaDeclarationProvider.getClassName(id);
            // A null class name means the id is not a class id, so null is returned and doChanges
            // leaves that reference as it is.
            if (fqOldClassName != null) {
                String fqNewClassName = 
                    mcc.getNewFqClsNameFromFqOldClassName(fqOldClassName);
                // A class with no entry in the move criteria gets null, and its references are not
                // rewritten.
                if (fqNewClassName != null) {
                    return JavaDeclarationProvider.getClassId(fqNewClassName);
                }
            }
        }
        return null;
    }
}
