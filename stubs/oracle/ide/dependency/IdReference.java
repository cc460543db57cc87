// Stand-in for the host IDE's API: a reference that names its declaration by id.
package oracle.ide.dependency;

public interface IdReference extends Reference {
    String getDeclarationId();

    /**
     * @return false when the reference can't take the new id
     */
    boolean setDeclarationId(String id);
}
