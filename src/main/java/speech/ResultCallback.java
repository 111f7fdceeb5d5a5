/*
 * Single-method callback that receives a TaskState as its result.
 */
package speech;

public interface ResultCallback {

    void onResult(TaskState taskState);

}
