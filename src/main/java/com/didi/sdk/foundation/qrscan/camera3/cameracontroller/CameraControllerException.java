package com.didi.sdk.foundation.qrscan.camera3.cameracontroller;

/** The camera could not be opened, read or started. */
public class CameraControllerException extends Exception {

    public CameraControllerException(String message, Throwable cause) {
        super(message, cause);
    }
}
