/*
 * Callback contracts sized by 320-byte frames: starters report failures to an error listener, and
 * pipelines take audio and register sinks.
 */
package app.config13;

public interface VadCallbacks {

    int FRAME_SIZE = 320;

    interface VadStarter {

        void start(VadErrorListener errorListener);
    }

    interface VadPipeline {

        /**
         * Being interface fields, these arrays are single static instances shared by all
         * implementations.
         */
        byte[] INPUT_BUFFER = new byte[FRAME_SIZE];
        byte[] OUTPUT_BUFFER = new byte[FRAME_SIZE];

        void addListener(VadSink sink);

        void removeListener(VadSink sink);

        void onAudioData(byte[] pcm, int len);
    }

    interface VadErrorListener {

        void onError(int code, String message);
    }

    interface VadSink {

        void onAudioFrame(byte[] pcm, int len);
    }
}
