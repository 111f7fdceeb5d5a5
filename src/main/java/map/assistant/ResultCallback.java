/*
 * Callback interface with one method, onResult, that takes no arguments and returns nothing.
 */
package map.assistant;

public interface ResultCallback {

  void onResult();

}
