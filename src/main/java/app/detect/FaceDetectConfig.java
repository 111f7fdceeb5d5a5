/*
 * Collects face-detection tuning values through a fluent Builder and checks them before handing
 * the object out. Each withX method forwards to a private setter on the one config instance the
 * Builder created, so values build up in place. build() then validates the detection time, fps and
 * frame skip. It also derives frameWidth and minNeighbors from fps divided by frameSkip, scaled by
 * the two ratios. Fields are public and the instance is returned as is, so later writes through
 * any reference change the same object.
 */
package app.detect;

import java.util.concurrent.atomic.AtomicInteger;

public class FaceDetectConfig {
    public float widthRatio;
    public float heightRatio;
    public int maxFaces;
    public long detectTimeMs;
    public int fps;
    public int frameSkip;
    public double threshold;
    public double delay;
    /**
     * Only build() fills this, from the fps/frameSkip quotient times heightRatio; no Builder
     * method sets it directly.
     */
    public int minNeighbors;
    public float minFaceSize;
    public int maxSize;
    public int minSize;
    public int interval;

    public boolean enabled;

    /**
     * No Builder method sets this directly; build() overwrites it from fps, frameSkip and
     * widthRatio.
     */
    public int frameWidth;
    public int frameHeight;

    public int maxWidth;
    public int maxHeight;

    public AtomicInteger frameCounter;
    public int frameLimit;
    public int maxFrames;
    public long startTimeMs;


    public static class Builder {

        /**
         * This is the instance under construction, and build() returns this same object, so two
         * build() calls yield one shared config.
         */
        public FaceDetectConfig config;

        public Builder() {
            config = new FaceDetectConfig();
        }

        public Builder withMaxSize(int maxSize) {
            config.setMaxSize(maxSize);
            return this;
        }

        public Builder withMinSize(int minSize) {
            config.setMinSize(minSize);
            return this;
        }

        public Builder withInterval(int interval) {
            config.setInterval(interval);
            return this;
        }

        public Builder withMinFaceSize(float minFaceSize) {
            config.setMinFaceSize(minFaceSize);
            return this;
        }

        /**
         * Stores its argument in frameHeight.
         */
        public Builder withFrameHeight(int maxHeight) {
            config.setFrameHeight(maxHeight);
            return this;
        }

        public Builder withFps(int fps) {
            config.setFps(fps);
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            config.setEnabled(enabled);
            return this;
        }

        public Builder withFrameSkip(int frameSkip) {
            config.setFrameSkip(frameSkip);
            return this;
        }

        /**
         * Takes an int and widens it into the long field; build() rejects any value below 1000.
         */
        public Builder withDetectTimeMs(int detectTimeMs) {
            config.setDetectTimeMs(detectTimeMs);
            return this;
        }

        public Builder withThreshold(double threshold) {
            config.setThreshold(threshold);
            return this;
        }

        public Builder withWidthRatio(float widthRatio) {
            config.setWidthRatio(widthRatio);
            return this;
        }

        public Builder withDelay(double delay) {
            config.setDelay(delay);
            return this;
        }

        public Builder withHeightRatio(float heightRatio) {
            config.setHeightRatio(heightRatio);
            return this;
        }

        public Builder withMaxFaces(int maxFaces) {
            config.setMaxFaces(maxFaces);
            return this;
        }

        /**
         * The checks run in order and the first failure throws RuntimeException; numeric fields
         * default to zero, so a Builder with no detect time or fps set fails here.
         */
        public FaceDetectConfig build() {
            if (config.getDetectTimeMs() < 1000) {
                throw new RuntimeException("detect time less than 1000ms");
            }
            if(config.getFps() <= 0) {
                throw new RuntimeException("fps is 0 or less than 0");
            }
            // A frameSkip equal to fps is allowed and gives a quotient of 1; a frameSkip of 0
            // passes this check, but the integer division below then throws ArithmeticException.
            if(config.getFrameSkip()> config.getFps()){
                throw new RuntimeException("frameSkip is larger than fps");
            }
            // Integer division happens before the cast and multiply: fps 30 and frameSkip 4 give
            // 7, then widthRatio 0.5 gives 3.5f, which is truncated to a frameWidth of 3.
            config.setFrameWidth((int)((long)(config.getFps()/config.getFrameSkip())* config.getWidthRatio()));
            // The same fps/frameSkip quotient is scaled by heightRatio and truncated toward zero;
            // a quotient of 7 with heightRatio 1.5 gives 10.5, stored as 10.
            config.setMinNeighbors((int)((long)(config.getFps()/config.getFrameSkip())* config.getHeightRatio()));
            return config;
        }
    }

    /**
     * These private accessors and setters are reachable from the nested Builder because Java lets
     * nested classes use the outer class's private members; each setter returns this, and the
     * Builder ignores that value.
     */
    private int getFrameSkip() {
        return frameSkip;
    }

    private float getWidthRatio() {
        return widthRatio;
    }

    private long getDetectTimeMs() {
        return detectTimeMs;
    }

    private int getFps() {
        return fps;
    }

    private float getHeightRatio() {
        return heightRatio;
    }

    private FaceDetectConfig setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    private FaceDetectConfig setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    private FaceDetectConfig setMinSize(int minSize) {
        this.minSize = minSize;
        return this;
    }

    private FaceDetectConfig setMinFaceSize(float minFaceSize) {
        this.minFaceSize = minFaceSize;
        return this;
    }

    private FaceDetectConfig setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
        return this;
    }

    private FaceDetectConfig setFps(int fps) {
        this.fps = fps;
        return this;
    }

    private FaceDetectConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private FaceDetectConfig setFrameSkip(int frameSkip) {
        this.frameSkip = frameSkip;
        return this;
    }

    private FaceDetectConfig setDetectTimeMs(long detectTimeMs) {
        this.detectTimeMs = detectTimeMs;
        return this;
    }

    private FaceDetectConfig setThreshold(double threshold) {
        this.threshold = threshold;
        return this;
    }

    private FaceDetectConfig setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    private FaceDetectConfig setDelay(double delay) {
        this.delay = delay;
        return this;
    }

    private FaceDetectConfig setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }

    private FaceDetectConfig setMaxFaces(int maxFaces) {
        this.maxFaces = maxFaces;
        return this;
    }

    private FaceDetectConfig setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
        return this;
    }

    private FaceDetectConfig setMinNeighbors(int minNeighbors) {
        this.minNeighbors = minNeighbors;
        return this;
    }

}
