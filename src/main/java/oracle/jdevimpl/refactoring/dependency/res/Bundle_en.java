/*
 * Empty English locale variant; everything it holds comes from Bundle.
 */
package oracle.jdevimpl.refactoring.dependency.res;

public class Bundle_en extends Bundle {
}
