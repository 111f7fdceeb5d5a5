/*
 * Callback that receives an audio frame together with its detection result.
 */
package app.audio.detect;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectListener {
    void onDetectResult(byte[] audioFrame, DetectResultBean resultBean);
}
