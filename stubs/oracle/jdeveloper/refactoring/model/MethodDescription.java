// Stand-in for the host IDE's API: the signature of a method.
package oracle.jdeveloper.refactoring.model;

public class MethodDescription {
    private final String[] parameterTypes;

    public MethodDescription(String... parameterTypes) {
        this.parameterTypes = parameterTypes;
    }

    public String[] getParameterTypes() {
        return parameterTypes;
    }
}
