/*
 * Drives file rename or move refactorings by URL. getDeclarations turns each old URL of a
 * RenameFilesCriteria into a URL declaration id and keeps the ids that resolve.
 * getNewDeclarationId turns a reference's id back into a URL, asks the criteria for that URL's new
 * location and returns the id of the new URL. For one of its search types, the search is widened
 * to the current project and its downstream projects.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.IdDeclaration;
import oracle.ide.dependency.URLDeclarationProvider;
import oracle.ide.model.Project;
import oracle.ide.refactoring.RenameFilesCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler to rename or move one or more files
 */
public class RenameFilesHandler extends RenameHandler {
    
    @Override
    public Project[] getIncludedProjects(
        Context ctx, SearchCriteria criteria) {
        // Only this search type spans downstream projects; the second type accepted below keeps
        // the single-project default of null.
        if (criteria.getSearchType() == -2147483530) {
            return HandlerUtils.getDownsteamProjects(ctx);
        }
        return null;
    }

    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        // Either accepted search type requires the criteria to be a RenameFilesCriteria, because
        // of the cast that follows.
        if (criteria.getSearchType() == -2147483530 ||
            criteria.getSearchType() == -2147483535) {
            RenameFilesCriteria rfc = (RenameFilesCriteria) criteria;
            URL[] urls = rfc.getOldUrls();
            Collection<Declaration> declarations =
                new ArrayList<Declaration>(urls.length);
            for (URL url : urls) {
                String id = URLDeclarationProvider.getDeclarationId(url);
                IdDeclaration declaration = 
                    IdDeclaration.findDeclaration(ctx, id);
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
        if (criteria.getSearchType() == -2147483530 ||
            criteria.getSearchType() == -2147483535) {
            RenameFilesCriteria rfc = (RenameFilesCriteria) criteria;
            URL url = URLDeclarationProvider.getURL(id);
            // A null URL means the id is not a URL declaration id, so null is returned and the
            // reference is left unchanged.
            if (url != null) {
                return URLDeclarationProvider.getDeclarationId(rfc.getNewUrlFor(url));
            }
        }
        return null;
    }
}
