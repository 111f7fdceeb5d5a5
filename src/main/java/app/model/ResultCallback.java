/*
 * Single-method callback that receives a ResponseHolder carrying a status and payload.
 */
package app.model;

public interface ResultCallback {

  void onResult(ResponseHolder responseHolder);
}
