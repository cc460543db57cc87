/*
 * Tests the refactoring handlers that DependencyRefactoringAddin registers by driving
 * RefactoringManager's findUsages and doChanges over the in-memory dependency index. The addin is
 * initialized once for the class; before each test the shared index is cleared, the context is
 * pointed at project app, and client is registered downstream of app in the dependency cache. Each
 * test records declarations and references through declare and refer, runs a search or a full
 * refactor, and checks either the files and entries reported per project or the declaration ids
 * the references carry afterwards. A counting progress indicator lets a test cancel after a chosen
 * number of checks.
 */
package oracle.jdevimpl.refactoring.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.dependency.Declaration;
import oracle.ide.dependency.DependencyManager;
import oracle.ide.dependency.IdDeclaration;
import oracle.ide.dependency.Reference;
import oracle.ide.dependency.SimpleIdDeclaration;
import oracle.ide.dependency.SimpleIdReference;
import oracle.ide.dependency.URLDeclarationProvider;
import oracle.ide.model.Displayable;
import oracle.ide.model.Project;
import oracle.ide.refactoring.RenameFilesCriteria;
import oracle.ide.refactoring.SafeDeleteFilesCriteria;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.model.DependencyCache;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.RefactoringManager.Usages;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameFieldCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchClassCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchFieldCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchFilesCriteria;
import oracle.jdeveloper.refactoring.criteria.SearchMethodCriteria;
import oracle.jdeveloper.refactoring.dependency.DeclarationSafeDeleteCriteria;
import oracle.jdeveloper.refactoring.dependency.DeclarationSearchCriteria;
import oracle.jdeveloper.refactoring.dependency.IdDeclarationRenameCriteria;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs each job through the handler that the addin registers, the way the host drives it.
 */
public class DependencyRefactoringTest {
    /**
     * Static singleton shared by every test and by the handlers, so setUp must empty it before
     * each test; no test can rely on records left by another.
     */
    private static final DependencyManager index = DependencyManager.getDependencyManager();
    /**
     * Ids of the two p.A.m overloads, differing only in the parameter types passed; searches and
     * renames of m(int) must leave references carrying M_STRING untouched.
     */
    private static final String M_INT = JavaDeclarationProvider.getMethodId("p.A", "m", new String[] { "int" });
    private static final String M_STRING = JavaDeclarationProvider.getMethodId("p.A", "m", new String[] { "String" });

    /**
     * The index, urls and entries all compare projects with ==, so tests must record and look up
     * with these exact instances.
     */
    private final Project app = new Project("app");
    private final Project client = new Project("client");
    private final Context context = Context.newIdeContext();
    /**
     * Each isUserCancelled call compares and then decrements: with 2 the calls return false,
     * false, then true; with 0 the first call already cancels. JUnit makes a new instance per
     * test, so it starts at MAX_VALUE each time.
     */
    private int checksBeforeCancel = Integer.MAX_VALUE;
    private final ProgressIndicator progress = new ProgressIndicator() {
        public boolean isUserCancelled() {
            return checksBeforeCancel-- <= 0;
        }

        public void setProgressStepText(String text) {
        }
    };

    /**
     * Runs once for the whole class, before any test, so every test uses the handlers the addin
     * registers.
     */
    @BeforeClass
    public static void loadAddin() {
        new DependencyRefactoringAddin().initialize();
    }

    /**
     * client is registered downstream of app in the cache obtained for this context; the
     * cross-project tests need that link to get Usages for client while searching from app.
     */
    @Before
    public void setUp() {
        index.clear();
        context.setProject(app);
        DependencyCache.getInstance(context).addDownstreamProject(app, client);
    }

    /**
     * Two references to p.A give two files and, one entry per reference, two entries in app's
     * model.
     */
    @Test
    public void findsUsagesOfClass() {
        SimpleIdDeclaration a = declare(JavaDeclarationProvider.getClassId("p.A"), "A.java");
        refer(app, a, "B.java");
        refer(app, a, "C.java");
        List<Usages> usages = find(new SearchClassCriteria("p.A"));
        assertEquals(set("B.java", "C.java"), urls(usages, app));
        assertEquals(2, entries(usages, app).size());
    }

    /**
     * Only the int overload is searched, so C.java, which refers to m(String), must not be
     * reported.
     */
    @Test
    public void findsUsagesOfOneMethodOverloadOnly() {
        refer(app, declare(M_INT, "A.java"), "B.java");
        refer(app, declare(M_STRING, "A.java"), "C.java");
        assertEquals(set("B.java"), urls(find(new SearchMethodCriteria("p.A", "m", new MethodDescription("int"))), app));
    }

    @Test
    public void findsUsagesOfField() {
        refer(app, declare(JavaDeclarationProvider.getFieldId("p.A", "f"), "A.java"), "B.java");
        refer(app, declare(JavaDeclarationProvider.getFieldId("p.A", "g"), "A.java"), "C.java");
        assertEquals(set("B.java"), urls(find(new SearchFieldCriteria("p.A", "f")), app));
    }

    /**
     * A file search goes through the file's top-level declarations: p.A is added as top-level and
     * its references appear for both projects, while M_INT is declared in the same file as not
     * top-level, so its reference from C.java is absent.
     */
    @Test
    public void findsReferencesToFilesTopLevelDeclarationsAcrossDownstreamProjects() {
        referToTopLevelClassOfAFromBothProjects();
        refer(app, declare(M_INT, "A.java"), "C.java");
        List<Usages> usages = find(new SearchFilesCriteria(Collections.singleton(url("A.java"))));
        assertEquals(set("B.java"), urls(usages, app));
        assertEquals(set("D.java"), urls(usages, client));
    }

    /**
     * Ids need not be Java ids. The client reference is a ShownReference rather than a source
     * reference, so its entry is a DisplayableUsageEntry whose labels come from the Displayable
     * methods, and goToChange must end in the reference's show.
     */
    @Test
    public void findsReferencesToDeclarationsAcrossDownstreamProjectsWithDisplayableEntries() {
        SimpleIdDeclaration page = declare("page:home", "home.html");
        refer(app, page, "B.java");
        ShownReference link = new ShownReference(url("menu.xml"));
        index.addReference(client, page, link);
        List<Usages> usages = find(new DeclarationSearchCriteria("home", page));
        assertEquals(set("B.java"), urls(usages, app));
        DisplayableUsageEntry entry = (DisplayableUsageEntry) entries(usages, client).get(0);
        assertEquals("menu link", entry.getShortLabel());
        assertEquals("menu.xml: link to home", entry.getLongLabel());
        entry.goToChange(true, false);
        assertTrue(link.shown);
    }

    /**
     * Both references sit in B.java; only the one carrying M_INT gets the n(int) id, checking that
     * the rename follows the overload and not the bare method name.
     */
    @Test
    public void renamesMethod() {
        SimpleIdReference call = refer(app, declare(M_INT, "A.java"), "B.java");
        SimpleIdReference other = refer(app, declare(M_STRING, "A.java"), "B.java");
        assertTrue(refactor(new RenameMethodCriteria("p.A", "m", "n", new MethodDescription("int"))));
        assertEquals(JavaDeclarationProvider.getMethodId("p.A", "n", new String[] { "int" }), call.getDeclarationId());
        assertEquals(M_STRING, other.getDeclarationId());
    }

    /**
     * One refactor renames three declarations: the getter has no parameters, given as an empty
     * MethodDescription and an empty type array, the setter takes int, and their references lie in
     * different files.
     */
    @Test
    public void renamesFieldWithGetterAndSetter() {
        SimpleIdReference field = refer(app, declare(JavaDeclarationProvider.getFieldId("p.A", "f"), "A.java"), "B.java");
        SimpleIdReference getter = refer(app, declare(JavaDeclarationProvider.getMethodId("p.A", "getF", new String[0]), "A.java"), "B.java");
        SimpleIdReference setter = refer(app, declare(JavaDeclarationProvider.getMethodId("p.A", "setF", new String[] { "int" }), "A.java"), "C.java");
        RenameFieldCriteria criteria = new RenameFieldCriteria("p.A", "f", "g");
        criteria.setGetter(new MethodDescription(), "getF", "getG");
        criteria.setSetter(new MethodDescription("int"), "setF", "setG");
        assertTrue(refactor(criteria));
        assertEquals(JavaDeclarationProvider.getFieldId("p.A", "g"), field.getDeclarationId());
        assertEquals(JavaDeclarationProvider.getMethodId("p.A", "getG", new String[0]), getter.getDeclarationId());
        assertEquals(JavaDeclarationProvider.getMethodId("p.A", "setG", new String[] { "int" }), setter.getDeclarationId());
    }

    /**
     * A move maps both class names and file URLs: B.java's class reference gets q.A's class id,
     * and build.xml's reference to the file itself gets the file id built from the new URL.
     */
    @Test
    public void movesClassesAndTheirFiles() {
        SimpleIdReference use = refer(app, declare(JavaDeclarationProvider.getClassId("p.A"), "p/A.java"), "B.java");
        SimpleIdReference include = refer(app, declare(URLDeclarationProvider.getDeclarationId(url("p/A.java")), "p/A.java"), "build.xml");
        assertTrue(refactor(new MoveClassesCriteria(Collections.singletonMap("p.A", "q.A"),
                                                    Collections.singletonMap(url("p/A.java"), url("q/A.java")))));
        assertEquals(JavaDeclarationProvider.getClassId("q.A"), use.getDeclarationId());
        assertEquals(URLDeclarationProvider.getDeclarationId(url("q/A.java")), include.getDeclarationId());
    }

    /**
     * The reference recorded under client is rewritten along with the one under app.
     */
    @Test
    public void renamesFilesAcrossDownstreamProjects() {
        SimpleIdDeclaration file = declare(URLDeclarationProvider.getDeclarationId(url("a.css")), "a.css");
        SimpleIdReference own = refer(app, file, "index.html");
        SimpleIdReference downstream = refer(client, file, "page.html");
        assertTrue(refactor(new RenameFilesCriteria(Collections.singletonMap(url("a.css"), url("b.css")))));
        assertEquals(URLDeclarationProvider.getDeclarationId(url("b.css")), own.getDeclarationId());
        assertEquals(URLDeclarationProvider.getDeclarationId(url("b.css")), downstream.getDeclarationId());
    }

    /**
     * The criteria map each declaration to its new id; the only reference is recorded under
     * client, not under the context's project app.
     */
    @Test
    public void renamesDeclarationsById() {
        SimpleIdDeclaration page = declare("page:home", "home.html");
        SimpleIdReference link = refer(client, page, "menu.xml");
        assertTrue(refactor(new IdDeclarationRenameCriteria("rename", Collections.<IdDeclaration, String>singletonMap(page, "page:start"))));
        assertEquals("page:start", link.getDeclarationId());
    }

    /**
     * Safe delete of a file finds the same downstream references as the file search, through p.A's
     * top-level declaration in A.java.
     */
    @Test
    public void safeDeletesFilesFindingDownstreamReferences() {
        referToTopLevelClassOfAFromBothProjects();
        List<Usages> usages = find(new SafeDeleteFilesCriteria(url("A.java")));
        assertEquals(set("B.java"), urls(usages, app));
        assertEquals(set("D.java"), urls(usages, client));
    }

    /**
     * Only references to p.A are reported; the reference to p.C from D.java must not appear.
     */
    @Test
    public void safeDeletesClasses() {
        refer(app, declare(JavaDeclarationProvider.getClassId("p.A"), "A.java"), "B.java");
        refer(app, declare(JavaDeclarationProvider.getClassId("p.C"), "C.java"), "D.java");
        assertEquals(set("B.java"), urls(find(new SafeDeleteClassesCriteria(new String[] { "p.A" }, url("A.java"))), app));
    }

    /**
     * The declaration's own file home.html is listed next to the referring menu.xml; after
     * doChanges the id no longer resolves, and since SimpleIdDeclaration.delete returns true once
     * the declaration is gone, a repeated delete for another project also succeeds.
     */
    @Test
    public void safeDeletesDeclarationsListingTheirFiles() {
        SimpleIdDeclaration page = declare("page:home", "home.html");
        refer(app, page, "menu.xml");
        SearchOperation search = new SearchOperation(context, new DeclarationSafeDeleteCriteria("delete", page), null);
        List<Usages> usages = RefactoringManager.getRefactoringManager().findUsages(search, progress);
        assertEquals(set("home.html", "menu.xml"), urls(usages, app));
        assertTrue(RefactoringManager.getRefactoringManager().doChanges(search, usages));
        assertNull(IdDeclaration.findDeclaration(context, "page:home"));
    }

    /**
     * Both references point at one declaration and entry 0 of app's model is unticked before
     * doChanges; the test expects entry 0 to be B.java's reference, the first one recorded, so
     * only C.java's reference is renamed.
     */
    @Test
    public void entryLeftOutByPreviewIsNotRewritten() {
        SimpleIdDeclaration m = declare(M_INT, "A.java");
        SimpleIdReference kept = refer(app, m, "B.java");
        SimpleIdReference renamed = refer(app, m, "C.java");
        SearchOperation search = new SearchOperation(context, new RenameMethodCriteria("p.A", "m", "n", new MethodDescription("int")), null);
        List<Usages> usages = RefactoringManager.getRefactoringManager().findUsages(search, progress);
        entries(usages, app).get(0).setIncluded(false);
        assertTrue(RefactoringManager.getRefactoringManager().doChanges(search, usages));
        assertEquals(M_INT, kept.getDeclarationId());
        assertEquals(JavaDeclarationProvider.getMethodId("p.A", "n", new String[] { "int" }), renamed.getDeclarationId());
    }

    /**
     * Two ways a rename fails: the reference is not an IdReference, so it cannot take a new id, or
     * its setDeclarationId returns false; doChanges must return false in both cases.
     */
    @Test
    public void referenceThatIsNoIdReferenceOrRefusesTheNewIdFailsTheChange() {
        SimpleIdDeclaration m = declare(M_INT, "A.java");
        index.addReference(app, m, new ShownReference(url("B.java")));
        RenameMethodCriteria rename = new RenameMethodCriteria("p.A", "m", "n", new MethodDescription("int"));
        assertFalse(refactor(rename));

        // Clearing drops the ShownReference, so the second case checks only the reference that
        // refuses the new id.
        index.clear();
        m = declare(M_INT, "A.java");
        index.addReference(app, m, new SimpleIdReference(url("B.java"), 0, 1, M_INT) {
            @Override
            public boolean setDeclarationId(String id) {
                return false;
            }
        });
        assertFalse(refactor(rename));
    }

    /**
     * canDelete returning false must fail the whole safe delete and leave the declaration in the
     * index; it is added directly so the anonymous subclass itself is what the index holds.
     */
    @Test
    public void declarationThatCannotBeDeletedFailsSafeDelete() {
        SimpleIdDeclaration page = new SimpleIdDeclaration("page:home", url("home.html")) {
            @Override
            public boolean canDelete() {
                return false;
            }
        };
        index.addDeclaration(page, false);
        assertFalse(refactor(new DeclarationSafeDeleteCriteria("delete", page)));
        assertNotNull(IdDeclaration.findDeclaration(context, "page:home"));
    }

    @Test
    public void cancelStopsTheSearchAndLeavesAPartialModel() {
        SimpleIdDeclaration a = declare(JavaDeclarationProvider.getClassId("p.A"), "A.java");
        refer(app, a, "B.java");
        refer(app, a, "C.java");
        // With 0 the very first check cancels, so neither URLs nor entries are collected.
        checksBeforeCancel = 0;
        List<Usages> usages = find(new SearchClassCriteria("p.A"));
        assertTrue(urls(usages, app).isEmpty());
        assertTrue(entries(usages, app).isEmpty());

        // one check while choosing the URLs, one for the first entry, then cancelled
        checksBeforeCancel = 2;
        usages = find(new SearchClassCriteria("p.A"));
        assertEquals(set("B.java", "C.java"), urls(usages, app));
        assertEquals(1, entries(usages, app).size());

        // an interrupted search stores no references: the model is empty, the interrupt kept
        checksBeforeCancel = Integer.MAX_VALUE;
        // findReferences calls Thread.interrupted, which clears the flag, and then throws
        // InterruptedException; the test expects the handler to set the flag again, and
        // Thread.interrupted here both checks and clears it so later tests run uninterrupted.
        Thread.currentThread().interrupt();
        usages = find(new SearchClassCriteria("p.A"));
        assertTrue(Thread.interrupted());
        assertTrue(entries(usages, app).isEmpty());
    }

    /**
     * Ids that nothing declares give empty URL sets and entry lists, yet each search must still
     * return a Usages for app, because entries throws AssertionError when no Usages matches the
     * project.
     */
    @Test
    public void unknownClassMethodOrFieldGivesNoUsages() {
        refer(app, declare(JavaDeclarationProvider.getClassId("p.A"), "A.java"), "B.java");
        for (SearchCriteria criteria : Arrays.<SearchCriteria>asList(new SearchClassCriteria("p.Missing"),
                                                                     new SearchMethodCriteria("p.A", "missing", new MethodDescription()),
                                                                     new SearchFieldCriteria("p.A", "missing"))) {
            List<Usages> usages = find(criteria);
            assertTrue(urls(usages, app).isEmpty());
            assertTrue(entries(usages, app).isEmpty());
        }
    }

    /**
     * Runs the search step only, with the shared progress indicator, so checksBeforeCancel applies
     * and nothing is changed.
     */
    private List<Usages> find(SearchCriteria criteria) {
        return RefactoringManager.getRefactoringManager().findUsages(new SearchOperation(context, criteria, null), progress);
    }

    /**
     * The same SearchOperation is used to find and to apply, with no step in between to untick
     * entries, so every entry found is applied; the result is doChanges' boolean.
     */
    private boolean refactor(SearchCriteria criteria) {
        SearchOperation search = new SearchOperation(context, criteria, null);
        RefactoringManager manager = RefactoringManager.getRefactoringManager();
        return manager.doChanges(search, manager.findUsages(search, progress));
    }

    /**
     * p.A is recorded as a top-level declaration of A.java, which is what a file's top-level
     * lookup returns, and is referred to from app's B.java and client's D.java.
     */
    private void referToTopLevelClassOfAFromBothProjects() {
        SimpleIdDeclaration a = new SimpleIdDeclaration(JavaDeclarationProvider.getClassId("p.A"), url("A.java"));
        index.addDeclaration(a, true);
        refer(app, a, "B.java");
        refer(client, a, "D.java");
    }

    /**
     * Non-top-level, so a file's top-level lookup skips these declarations.
     */
    private static SimpleIdDeclaration declare(String id, String file) {
        SimpleIdDeclaration declaration = new SimpleIdDeclaration(id, url(file));
        index.addDeclaration(declaration, false);
        return declaration;
    }

    /**
     * Every reference gets the same span 10..20; tests tell references apart by file and project,
     * not by offset.
     */
    private static SimpleIdReference refer(Project project, SimpleIdDeclaration declaration, String file) {
        SimpleIdReference reference = new SimpleIdReference(url(file), 10, 20, declaration.getDeclarationId());
        index.addReference(project, declaration, reference);
        return reference;
    }

    /**
     * Gives paths relative to the file:/ws/ root that url builds, for example file:/ws/p/A.java
     * becomes p/A.java; Usages of other projects are ignored, and a project with none gives an
     * empty set.
     */
    private static Set<String> urls(List<Usages> usages, Project project) {
        Set<String> files = new HashSet<String>();
        for (Usages found : usages) {
            if (found.project == project) {
                for (URL url : found.urls) {
                    files.add(url.getPath().substring("/ws/".length()));
                }
            }
        }
        return files;
    }

    /**
     * Returns the entries of the first Usages for the project; unlike urls it fails the test with
     * AssertionError when that project was not searched at all.
     */
    private static List<BaseUsageEntry> entries(List<Usages> usages, Project project) {
        for (Usages found : usages) {
            if (found.project == project) {
                return found.model.getUsageEntries();
            }
        }
        throw new AssertionError("project not searched: " + project);
    }

    private static Set<String> set(String... files) {
        return new HashSet<String>(Arrays.asList(files));
    }

    /**
     * Every test file lives under file:/ws/; the checked MalformedURLException is rethrown
     * unchecked so url fits into plain expressions and field initializers.
     */
    private static URL url(String file) {
        try {
            return new URL("file:/ws/" + file);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A reference that is no source or id reference, shown in the IDE by itself. */
    private static class ShownReference implements Reference, Displayable {
        private final URL url;
        /**
         * Set by show, which goToChange on the displayable usage entry is expected to reach.
         */
        boolean shown;

        ShownReference(URL url) {
            this.url = url;
        }

        public URL getURL() {
            return url;
        }

        public void show() {
            shown = true;
        }

        /**
         * Fixed labels checked by the displayable-entry test; the tooltip repeats the long label.
         */
        public String getShortLabel() {
            return "menu link";
        }

        public String getLongLabel() {
            return "menu.xml: link to home";
        }

        public Icon getIcon() {
            return null;
        }

        public String getToolTipText() {
            return getLongLabel();
        }
    }
}
