// Stand-in for the safety OCR SDK's guide session (com.didichuxing.security.ocr): the flow a card
// guide runs in and the camera it captures with.
package com.didichuxing.security.ocr;

public class GuideSession {
    public final String flowId;
    public final boolean frontCamera;

    public GuideSession(String flowId, boolean frontCamera) {
        this.flowId = flowId;
        this.frontCamera = frontCamera;
    }

    public String getFlowId() {
        return flowId;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
