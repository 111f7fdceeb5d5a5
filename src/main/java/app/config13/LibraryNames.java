/*
 * Module and library name strings plus a sample rate, implicitly public static final as interface
 * fields.
 */
package app.config13;

public interface LibraryNames {

    String STL_LIBRARY = "c++_shared";
    String ASR_MODULE = "DDLocalOfflineAsr";
    String WAKE_MODULE = "DDLocalWAKE";
    String VAD_DNN_MODULE = "DDLocalDnnVAD";
    String ALG_MODULE = "DDLocalALG";
    String COMPRESSION_MODULE = "DDLocalCompression";
    int SAMPLE_RATE = 32000;
}
