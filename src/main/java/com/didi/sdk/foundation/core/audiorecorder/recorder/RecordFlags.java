/*
 * Tracks a recording session's state as bit flags packed into one int, with named set, query and
 * clear helpers that all go through setFlag, clearFlag and hasFlag. Each constant is a distinct
 * power of two, so states such as recording and playing can be on at once.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

public class RecordFlags {
    public static final String AUDIO_RECORD_MODULE = "audio_record_control_module";

    /**
     * 标志位：是否正在录音
     */
    public static final int FLAG_RECORDING = 0x01;

    /**
     * 标志位：是否正在上传
     */
    public static final int FLAG_UPLOADING = 0x02;

    /**
     * 标志位：是否已取消
     */
    public static final int FLAG_CANCELLED = 0x04;

    /* 标志位：是否正在播放录音*/
    public static final int FLAG_PLAYING = 0x08;

    /**
     * 标志位：是否已暂停
     */
    public static final int FLAG_PAUSED = 0x10;

    /**
     * 标志位：麦克风是否静音
     */
    public static final int FLAG_MUTED = 0x20;

    /**
     * 标志位：是否已保存录音
     */
    public static final int FLAG_SAVED = 0x40;

    /**
     * 标志位：是否已锁定弹窗
     */
    public static final int FLAG_LOCKED = 0x80;

    /**
     * Starts at 0, meaning no flag is set; it is public, so callers may also read or write the
     * whole mask directly.
     */
    public int flags;

    /**
     * FLAG_RECORDING has no named helper here; it is set and tested through setFlag and hasFlag.
     */
    public void setUploading() {
        setFlag(FLAG_UPLOADING);
    }

    public void setCancelled() {
        setFlag(FLAG_CANCELLED);
    }

    public void setPlaying() {
        setFlag(FLAG_PLAYING);
    }

    public void setPaused() {
        setFlag(FLAG_PAUSED);
    }

    public void setMuted() {
        setFlag(FLAG_MUTED);
    }

    public void setSaved() {
        setFlag(FLAG_SAVED);
    }

    public void setLocked() {
        setFlag(FLAG_LOCKED);
    }

    public boolean isPlaying() {
        return hasFlag(FLAG_PLAYING);
    }

    public boolean isUploading() {
        return hasFlag(FLAG_UPLOADING);
    }

    public boolean isSaved() {
        return hasFlag(FLAG_SAVED);
    }

    public boolean isMuted() {
        return hasFlag(FLAG_MUTED);
    }

    public boolean isCancelled() {
        return hasFlag(FLAG_CANCELLED);
    }

    public boolean isPaused() {
        return hasFlag(FLAG_PAUSED);
    }

    public boolean isLocked() {
        return hasFlag(FLAG_LOCKED);
    }

    public void clearPlaying() {
        clearFlag(FLAG_PLAYING);
    }

    public void clearMuted() {
        clearFlag(FLAG_MUTED);
    }

    public void clearSaved() {
        clearFlag(FLAG_SAVED);
    }

    public void clearCancelled() {
        clearFlag(FLAG_CANCELLED);
    }

    public void clearPaused() {
        clearFlag(FLAG_PAUSED);
    }

    public void clearLocked() {
        clearFlag(FLAG_LOCKED);
    }

    public final void setFlag(int flag) {
        // OR turns the given bits on and leaves the rest unchanged, so setting a flag twice has no
        // further effect.
        flags |= flag;
    }

    public final void clearFlag(int flag) {
        // With flags 0x09 (recording and playing), clearFlag(FLAG_PLAYING) gives 0x09 & ~0x08 =
        // 0x01, leaving recording set.
        flags &= ~flag;
    }

    public final boolean hasFlag(int flag) {
        // True if any bit of the argument is set, so a combined mask such as FLAG_PAUSED |
        // FLAG_MUTED asks whether either is on.
        return (flags & flag) != 0;
    }
}
