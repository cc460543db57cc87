/*
 * Finds the declarations a file safe-delete starts from. For each URL in a
 * SafeDeleteFilesCriteria, it finds or creates the IDE node and adds all of that node's top-level
 * declarations, as reported by the DependencyManager. For one search type, the search is also
 * widened to the current project and its downstream projects.
 */
package oracle.jdevimpl.refactoring.dependency.handler;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.DependencyManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.refactoring.SafeDeleteFilesCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * This handler will safe delete files; the top-level declarations of each
 * file are the source of the search.
 */
public class SafeDeleteFilesHandler extends SearchHandler {

    @Override
    public Project[] getIncludedProjects(final Context ctx, 
                                         final SearchCriteria criteria) {
        if (criteria.getSearchType() == -2147483539) {
            return HandlerUtils.getDownsteamProjects(ctx);
        }
        return null;
    }

    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria) 
        throws InterruptedException {
        // Both accepted search types require the criteria to be a SafeDeleteFilesCriteria, because
        // of the cast below; the second type keeps the default project scope.
        if (criteria.getSearchType() == -2147483539 ||
            criteria.getSearchType() == -2147483538) {
            SafeDeleteFilesCriteria sdfc = (SafeDeleteFilesCriteria) criteria;
            URL[] urls = sdfc.getUrls();
            // The URL count is only a starting capacity, since one file can contribute zero or
            // many declarations.
            Collection<Declaration> declarations = 
                new ArrayList<Declaration>(urls.length);
            DependencyManager manager = DependencyManager.getDependencyManager();
            for (URL url : urls) {
                // A failure on one URL is logged as severe with its platform path and the loop
                // goes on, so the other files' declarations are still returned.
                try {
                    Node node = NodeFactory.findOrCreate(url);
                    declarations.addAll(manager.getTopLevelDeclarations(ctx, node));
                }
                catch (Exception e) {
                    manager.getLogger().log(Level.SEVERE, 
                                            "Unable to get declarations for " +
                                            URLFileSystem.getPlatformPathName(url), e);
                }
            }
            return declarations;
        }
        return Collections.emptySet();
    }
}
