/*
 * Contract returning a frame name; frameEnd is an implicit public static constant.
 */
package app.api;

public interface FrameInfo {
    String frameEnd = "AppFrameEnd";
    String getFrameName();
}
