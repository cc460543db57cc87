// The example: plays the host IDE's part for the addin. It loads the addin that
// META-INF/extension.xml names, fills the stand-in dependency index with a small workspace and
// renames the method p.A.m(int) to p.A.n(int) through the refactoring framework.
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.dependency.DependencyManager;
import oracle.ide.dependency.SimpleIdDeclaration;
import oracle.ide.dependency.SimpleIdReference;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.java.dependency.JavaDeclarationProvider;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdevimpl.refactoring.dependency.SourceReferenceUsageEntry;

import org.w3c.dom.NodeList;

/**
 * Runs as a plain main program: parses the addin manifest from the classpath, creates and
 * initializes each addin it names, records three references to the two overloads of p.A.m in the
 * shared dependency index, then finds and applies a rename of the int overload only and prints
 * what it found and how the ids look afterwards.
 */
public class RenameMethodExample {
    /**
     * The process-wide index from the singleton accessor; the refactoring search reads what is
     * recorded here, so every declaration and reference must be added before findUsages runs.
     */
    private static final DependencyManager index = DependencyManager.getDependencyManager();
    /**
     * Every reference that refer creates, kept so main can print each one's declaration id after
     * doChanges and show which references the rename rewrote.
     */
    private static final List<SimpleIdReference> references = new ArrayList<SimpleIdReference>();

    public static void main(String[] args) throws Exception {
        // The host creates each addin that the manifest names and initializes it.
        NodeList addins = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(RenameMethodExample.class.getResource("/META-INF/extension.xml").toString())
            .getElementsByTagName("addin");
        // Each addin element's trimmed text is a fully qualified class name, loaded by reflection
        // through its no-argument constructor and cast to Addin; a missing class, a missing
        // constructor or a class that is not an Addin ends main with an exception before any
        // workspace is built.
        for (int i = 0; i < addins.getLength(); i++) {
            String name = addins.item(i).getTextContent().trim();
            System.out.println("addin: " + name);
            ((Addin) Class.forName(name).getDeclaredConstructor().newInstance()).initialize();
        }

        // The workspace: class p.A declares m(int) and m(String); B and C call m(int), B m(String).
        Project project = new Project("app");
        // These URLs only label declarations and references in the index; no file is read, and the
        // offsets passed to refer below are spans inside them.
        URL a = new URL("file:/workspace/app/src/p/A.java");
        URL b = new URL("file:/workspace/app/src/p/B.java");
        URL c = new URL("file:/workspace/app/src/p/C.java");
        // getMethodId builds the id string that a declaration and its references share from class
        // name, method name and parameter type names; the two overloads differ only in the
        // parameter array passed.
        SimpleIdDeclaration mInt = declare(JavaDeclarationProvider.getMethodId("p.A", "m", new String[] { "int" }), a);
        SimpleIdDeclaration mString =
            declare(JavaDeclarationProvider.getMethodId("p.A", "m", new String[] { "java.lang.String" }), a);
        // Start and end offsets in the referring file: B calls m(int) at 120..121 and m(String) at
        // 240..241, and C calls m(int) at 57..58, so the String call carries the other overload's
        // id.
        refer(project, mInt, b, 120, 121);
        refer(project, mString, b, 240, 241);
        refer(project, mInt, c, 57, 58);

        // The context must hold this same Project object: the index compares a search scope's
        // project with ==, so another Project also named app would match no references.
        Context context = Context.newIdeContext();
        context.setProject(project);
        // MethodDescription("int") selects the overload by its parameter types; the last
        // SearchOperation argument is passed as null.
        SearchOperation rename =
            new SearchOperation(context, new RenameMethodCriteria("p.A", "m", "n", new MethodDescription("int")), null);
        // Never reports cancellation and discards step text, so the search is never stopped by the
        // user side.
        ProgressIndicator progress = new ProgressIndicator() {
            public boolean isUserCancelled() {
                return false;
            }

            public void setProgressStepText(String text) {
            }
        };
        RefactoringManager manager = RefactoringManager.getRefactoringManager();
        // Each Usages in the returned list is tied to a project and carries the URLs to change and
        // a model of usage entries; doChanges later takes this same list.
        List<RefactoringManager.Usages> usages = manager.findUsages(rename, progress);
        for (RefactoringManager.Usages found : usages) {
            // The TreeSet sorts the platform path names and drops duplicates, so a file with
            // several usages prints once and the printed order does not depend on found.urls.
            TreeSet<String> paths = new TreeSet<String>();
            for (URL url : found.urls) {
                paths.add(URLFileSystem.getPlatformPathName(url));
            }
            System.out.println("URLs found in " + found.project + ": " + paths);
            for (BaseUsageEntry entry : found.model.getUsageEntries()) {
                // The cast assumes every entry is a SourceReferenceUsageEntry; an entry of any
                // other type would throw ClassCastException here.
                SourceReferenceUsageEntry usage = (SourceReferenceUsageEntry) entry;
                System.out.println("usage: " + URLFileSystem.getPlatformPathName(usage.getURL())
                                   + " offset " + usage.getOffset() + " length " + usage.getLength());
            }
        }
        // doChanges applies the found usages and returns whether it succeeded; the loop after it
        // prints each recorded reference's current id, so a rewritten call shows the id of n(int)
        // while the m(String) call keeps its old id.
        System.out.println("changes applied: " + manager.doChanges(rename, usages));
        for (SimpleIdReference reference : references) {
            System.out.println("reference in " + URLFileSystem.getPlatformPathName(reference.getURL())
                               + " at " + reference.getStartOffset() + ": " + reference.getDeclarationId());
        }
    }

    /**
     * Records the declaration as not top-level, so a lookup of a file's top-level declarations
     * does not return it.
     */
    private static SimpleIdDeclaration declare(String id, URL url) {
        SimpleIdDeclaration declaration = new SimpleIdDeclaration(id, url);
        index.addDeclaration(declaration, false);
        return declaration;
    }

    /**
     * The reference takes the declaration's id at this moment; SimpleIdReference keeps the id in a
     * mutable field, so a rename that calls setDeclarationId is visible when main prints it.
     */
    private static void refer(Project project, SimpleIdDeclaration declaration, URL url, int start, int end) {
        SimpleIdReference reference = new SimpleIdReference(url, start, end, declaration.getDeclarationId());
        index.addReference(project, declaration, reference);
        references.add(reference);
    }
}
