/*
 * Gathers the top-level declarations of each file in a SearchFilesCriteria so that a reference
 * search can start from them. For this search type, the search is scoped to the current project
 * plus its downstream projects. Each URL is mapped to its IDE node through NodeFactory, and the
 * DependencyManager supplies that node's top-level declarations.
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
import oracle.jdeveloper.refactoring.criteria.SearchFilesCriteria;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Handler for operations that search for references to files.
 */
public class SearchFilesHandler extends SearchHandler {
    @Override
    public Project[] getIncludedProjects(final Context ctx, 
                                         final SearchCriteria criteria) {
        if (criteria.getSearchType() == 7) {
            // The array is built from a set that holds the context project, so it has no
            // duplicates. It is null when there is no project or the lookup is interrupted.
            return HandlerUtils.getDownsteamProjects(ctx);
        }
        return null;
    }

    @Override
    public Collection<? extends Declaration> getDeclarations(
        final Context ctx, final SearchCriteria criteria)
        throws InterruptedException {
        if (criteria.getSearchType() == 7) {
            SearchFilesCriteria sfc = (SearchFilesCriteria) criteria;
            Collection<URL> urls = sfc.getUrls();
            Collection<Declaration> declarations = 
                new ArrayList<Declaration>(urls.size());
            DependencyManager manager = DependencyManager.getDependencyManager();
            for (URL url : urls) {
                // Errors for a single file are logged as severe and skipped, so one unreadable
                // file does not stop the search for the rest.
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
            // Declarations from different files are appended in URL order, and nothing removes
            // duplicates.
            return declarations;
        }
        return Collections.emptySet();
    }
    
}
