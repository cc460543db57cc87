package oracle.jdevimpl.refactoring.dependency.handler;

import java.util.Collection;
import java.util.HashSet;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.DependencyCache;

/**
 * Utilities for handler classes.
 *<p>
 * This class is NOT intended to be instantiated or sub-classed; it provides 
 * static convenience methods.
 *</p>
 */
public class HandlerUtils {
    /**
     * Returns the context project together with every project downstream of it. A HashSet removes
     * duplicates, so the array has no fixed order. Returns null when the context has no project or
     * the lookup is interrupted.
     */
    public static final Project[] getDownsteamProjects(final Context ctx) {
        try {
            Project proj = ctx.getProject();
            if (proj == null) {
                return null;
            }
            DependencyCache deps = DependencyCache.getInstance(ctx);
            HashSet<Project> projects = new HashSet<Project> ();
            projects.add(proj);
            Collection<Project> results = deps.getDownstreamProjects(proj);
            if (results != null) {
                projects.addAll(results);
            }
            return projects.toArray(new Project[projects.size()]);
        }
        catch (InterruptedException ie) {
            return null;
        }
    }
}
