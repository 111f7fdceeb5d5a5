package com.xiaoju.speechdetect.vad;

import engine.VadEngine;

/**
 * Stand-in for the maker's GMM voice activity detector (a native engine). It tells speech from
 * silence by the energy of 16-bit little-endian PCM frames: "vad.start" answers "vad.started",
 * "vad.send" answers "detect.result" with "speech" when the frame's mean absolute level passes the
 * threshold and the previous frame had none, and "silence" when speech stops.
 */
public class GmmVad implements VadEngine.Detector {
    public static final int SPEECH_LEVEL = 500;
    private VadEngine engine;
    private boolean started;
    private boolean speaking;

    @Override
    public void attach(VadEngine engine) {
        this.engine = engine;
    }

    @Override
    public void dispatch(String event, String data, byte[] extData, int offset, int length) {
        if (engine == null) {
            return;
        }
        switch (event) {
            case "vad.start":
                started = true;
                speaking = false;
                engine.onVadEvent("vad.started", "", null, 0, 0);
                break;
            case "vad.send":
                if (!started || extData == null) {
                    engine.onVadEvent("vad.error", "not started", null, 0, 0);
                    return;
                }
                boolean speech = level(extData, offset, length <= 0 ? extData.length - offset : length) >= SPEECH_LEVEL;
                if (speech != speaking) {
                    speaking = speech;
                    engine.onVadEvent("detect.result", speech ? "speech" : "silence", null, 0, 0);
                }
                break;
            case "vad.stop":
            case "vad.exit":
                started = false;
                break;
            default:
                break;
        }
    }

    private static long level(byte[] pcm, int offset, int length) {
        long sum = 0;
        int samples = 0;
        for (int i = offset; i + 1 < offset + length && i + 1 < pcm.length; i += 2) {
            sum += Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
            samples++;
        }
        return samples == 0 ? 0 : sum / samples;
    }
}
