package dnn;

import com.xiaoju.speechdetect.vad.GmmVad;

/**
 * The DNN voice activity detector. Its network runs in the native speech engine, which is not here,
 * so it detects as the GMM detector's stand-in does.
 */
public class DnnVad extends GmmVad {
}
