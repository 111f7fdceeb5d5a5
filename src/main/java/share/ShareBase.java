/*
 * Empty marker interface that ShareView2 extends.
 */
package share;

public interface ShareBase {

}
