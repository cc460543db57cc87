/*
 * Runs dependency-based refactoring for a search in stages, each called with a project: chooseURLs
 * finds references to the criteria's declarations and returns the files involved, findUsages turns
 * the stored references into usage entries, and doChanges lets each criteria handler apply edits.
 * The stages share state only through properties on the SearchOperation: the declaration list,
 * gathered once from all handlers, and a per-project map of references. So chooseURLs must run for
 * a project before findUsages can report anything for it. A fixed handler list supplies the
 * declarations, the included projects and the change logic.
 */
package oracle.jdevimpl.refactoring.dependency;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.DependencyManager;
import oracle.ide.dependency.Reference;
import oracle.ide.dependency.Scope;
import oracle.ide.dependency.SourceReference;
import oracle.ide.model.Displayable;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.dependency.DeclarationSafeDeleteCriteria;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.URLRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdevimpl.refactoring.dependency.handler.MoveClassesHandler;
import oracle.jdevimpl.refactoring.dependency.handler.RenameFieldHandler;
import oracle.jdevimpl.refactoring.dependency.handler.RenameFilesHandler;
import oracle.jdevimpl.refactoring.dependency.handler.RenameIdDeclarationHandler;
import oracle.jdevimpl.refactoring.dependency.handler.RenameMethodHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SafeDeleteClassesHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SafeDeleteDeclarationHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SafeDeleteFilesHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SearchClassHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SearchCriteriaHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SearchDeclarationHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SearchFieldHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SearchFilesHandler;
import oracle.jdevimpl.refactoring.dependency.handler.SearchMethodHandler;

/**
 * DependencyURLHandler is the main infrastructure class of the
 * refactoring plugin which uses the dependency plugin's facilities.
 */
@SuppressWarnings("unchecked")
public class 
  DependencyURLHandler
extends URLRefactoringHandler
{
  
  public DependencyURLHandler()
  {
    super();
  }

  /**
   * For each declaration that is found in the index, find all references to the
   * declarations.
   */
  public HashSet chooseURLs(
    SearchOperation         search, 
    Project                 project, 
    ProgressIndicator       progress)
  {
    // A null project gives null here rather than an empty set.
    if (project == null)
    {
      return null;
    }
    
    final HashSet<URL> urls = new HashSet<URL>();        
    
    try 
    {
      final Context         context         = search.getContext();
      final DependencyManager    manager        = DependencyManager.getDependencyManager();
      final Scope           scope          = new Scope(project, search.getSearchHintFile());
      // Adapts the refactoring progress indicator to the dependency API, so that findReferences
      // can see a user cancel.
      final ProgressAdapter cancelAdapter  = new ProgressAdapter(progress);

      final Collection<Reference> references = new ArrayList<Reference>();
      // Cached on the search, so later calls for other projects reuse the same declarations
      // without asking the handlers again.
      final Collection<Declaration> declarations = getDeclarations(context, search);
      
      for (final Declaration declaration : declarations)
      {
        // A cancel stops before the next declaration. The references found so far are still turned
        // into URLs and stored below.
        if (cancelAdapter.isCanceled())
        {
          break;
        }
      
        references.addAll(
          manager.findReferences(context, scope, declaration, cancelAdapter));      
     

        // a safe delete also touches the file holding the declaration itself
        if (search.getCriteria() instanceof DeclarationSafeDeleteCriteria)
        {
          final URL url = declaration.getURL();
          if (url != null)
          {
            urls.add(url);
          }
        }
      }

      
      
      urls.addAll(getUrls(references));
    
      // Stored per project, so findUsages can build its model later without searching again. A
      // second call for the same project replaces the earlier list.
      getReferenceMap(search).put(project, references);
      
      return urls;
    } 
    catch (InterruptedException e) 
    {
      // Restores the interrupt flag and returns whatever was collected. At this point the set can
      // hold only safe-delete declaration files, because reference files are added only after the
      // loop.
      Thread.currentThread().interrupt();
    }
    return urls;
  }
  
  

  public UsageModel findUsages(
    SearchOperation         search, 
    Project                 project, 
    URL[]                   urls, 
    ProgressIndicator       progress
    )
  {
    if (project == null)
    {
      return null;
    }
    // If no references are stored for this project, the empty model is returned.
    final UsageModel model = new UsageModel();
    final Map<Project, Collection<Reference>> map = getReferenceMap(search);
    if (map.get(project) != null)
    {
      // chooseURLs stores no references for a project whose search was interrupted, and its
      // model stays empty.
      for (final Reference reference : map.get(project))
      {
        if (progress.isUserCancelled())
        {
          // model is partially populated
          return model;
        }
        // Source references get offset-based entries, and other references get entries only when
        // they are Displayable. A reference that is neither is left out of the model.
        if (reference instanceof SourceReference)
        {
          model.addUsageEntry(
                  new SourceReferenceUsageEntry(project, (SourceReference)reference));          
        }
        else if (reference instanceof Displayable)
        {
          model.addUsageEntry(new DisplayableUsageEntry(project, reference));          
        }
      }
      return model;
    }
    return model;
  }

  public boolean doChanges(
    SearchOperation         search, 
    UsageModel              model, 
    Project                 project
    ) 
  {
    if (project == null)
    {
      return false;
    }
    // Uses a fresh IDE context for just this project, not the search's own context.
    Context context = getContext(project);
    final SearchCriteria criteria = search.getCriteria();
    // Every handler is called in list order with the same criteria and model. The first handler to
    // return false stops the rest and makes the whole change fail.
    for (final SearchCriteriaHandler handler : _criteriaHandlers)
    {
      if (!handler.doChanges(context, criteria, model))
      {
        return false;  
      }
    }
    
    return true;   
  }

  private Collection<URL> getUrls(Collection<Reference> references)
  {
    if (references.isEmpty())
    {
      // Returns the shared immutable empty set rather than allocating a new one.
      return Collections.emptySet();
    }
    final HashSet<URL> urls = new HashSet<URL>();
    for (final Reference reference : references)
    {
      // Several references in one file collapse to a single URL.
      urls.add(reference.getURL());
    }
    return urls;
  }

  private Map<Project, Collection<Reference>> getReferenceMap(SearchOperation search)
  {
    // Created lazily and stored on the search, so the same map is visible to chooseURLs and
    // findUsages across calls.
    Map<Project, Collection<Reference>> map = (Map<Project, Collection<Reference>>)search.getProperty(REFERENCE_MAP_PROPERTY);
    if (map == null)
    {
      map = new HashMap<Project, Collection<Reference>>();
      search.setProperty(REFERENCE_MAP_PROPERTY, map);
    }
    return map;
  }
  
  private Context getContext(Project project)
  {
    final Context context = Context.newIdeContext();    
    context.setProject(project);
    return context;
  }
  
  /**
   * Collects the declarations from all handlers once per search operation and
   * caches them as a property of the operation.
   */
  private Collection<Declaration> getDeclarations(
    final Context context,
    SearchOperation      search
    ) throws InterruptedException
  {
    Collection<Declaration> declarations = (Collection<Declaration>)search.getProperty(DECLARATION_PROPERTY);
    if (declarations == null)
    {
      declarations = new ArrayList<Declaration>();
      final SearchCriteria criteria = search.getCriteria();
      for (final SearchCriteriaHandler handler : _criteriaHandlers)
      {
        // Each handler adds its declarations in list order. The combined list is not
        // de-duplicated.
        declarations.addAll(handler.getDeclarations(context, criteria));
      }  
      // An empty result is cached too. If a handler throws InterruptedException, nothing is cached
      // and the next call starts over.
      search.setProperty(DECLARATION_PROPERTY, declarations);
    }
    return declarations;
    
  }
 
  /**
   * These are instance fields, but their values depend only on the class name, so every instance
   * reads and writes the same properties.
   */
  private final String              DECLARATION_PROPERTY = 
    DependencyURLHandler.class.getName() + "-Declarations"; 
  
  private final String            REFERENCE_MAP_PROPERTY = 
    DependencyURLHandler.class.getName() + "-References";
  
  
  private static List<SearchCriteriaHandler> createHandlerList(SearchCriteriaHandler...handlers)
  {
    // Iteration over a copy-on-write list works on a snapshot of the handlers.
    return new CopyOnWriteArrayList(handlers);
  }
  
  /**
   * Order matters: getDeclarations and doChanges call the handlers in this order, and
   * getIncludedProjects takes the first non-null answer.
   */
  private List<SearchCriteriaHandler>   _criteriaHandlers = createHandlerList(
    new MoveClassesHandler(),
    new RenameFieldHandler(),
    new RenameMethodHandler(),
    new RenameIdDeclarationHandler(),    
    new SearchClassHandler(),
    new SearchFieldHandler(),
    new SearchMethodHandler(),
    new SearchDeclarationHandler(), 
    new SearchFilesHandler(),
    new RenameFilesHandler(),
    new SafeDeleteFilesHandler(),
    new SafeDeleteClassesHandler(),
    new SafeDeleteDeclarationHandler()
    );
  

  
  @Override
  public Project[] getIncludedProjects(
    SearchOperation   search, 
    ProgressIndicator progress
  )
  {
    // The first handler that returns a non-null project array decides the result. If none does,
    // null is returned.
    for (final SearchCriteriaHandler handler : _criteriaHandlers)
    {
      Context        context  = search.getContext();
      SearchCriteria criteria = search.getCriteria();
      final Project[] projects = handler.getIncludedProjects(context, criteria);
      if (projects != null)
      {
        return projects;
      }
    }
    return null;
  }
}
