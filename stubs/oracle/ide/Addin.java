// Stand-in for the host IDE's API: an addin that the IDE loads from its manifest.
package oracle.ide;

public interface Addin {
    void initialize();
}
