// Stand-in for the host IDE's API: the ids of Java declarations in the dependency index. Each
// class, field and overload of a method has an id of its own.
package oracle.jdeveloper.java.dependency;

public class JavaDeclarationProvider {
    private static final String CLASS_PREFIX = "class:";

    public static String getClassId(String fqClassName) {
        return CLASS_PREFIX + fqClassName;
    }

    /**
     * The class name back from a class id, null when the id is not a class id.
     */
    public static String getClassName(String id) {
        return id.startsWith(CLASS_PREFIX) ? id.substring(CLASS_PREFIX.length()) : null;
    }

    public static String getFieldId(String fqClassName, String fieldName) {
        return "field:" + fqClassName + "#" + fieldName;
    }

    public static String getMethodId(String fqClassName, String methodName, String[] parameterTypes) {
        return "method:" + fqClassName + "#" + methodName + "(" + String.join(",", parameterTypes) + ")";
    }
}
