/*
 * Mutable holder for one voice message with a type, text, path, event id, voice type and pinned
 * flag, plus getters, setters for text and pinned, and a readable toString.
 */
package com.didi.map.sdk.assistant.business;

import androidx.annotation.NonNull;

/**
 * 语音消息类
 */
public class VoiceMessage {

    /**
     * Leaves type and voiceType at 0, path and eventId null, and pinned false.
     */
    public VoiceMessage(String text) {
        this.text = text;
    }

    /**
     * voiceType stays 0 here.
     */
    public VoiceMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public VoiceMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int type;
    public String text;
    public String path;
    public String eventId;
    /**
     * No constructor sets this; only setPinned changes it from false.
     */
    public boolean pinned;
    public int voiceType;

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getVoiceType() {
        return voiceType;
    }


    public int getType() {
        return type;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getText() {
        return text;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * pinned is left out of this string.
     */
    @Override
    public @NonNull
    String toString() {
        return "(type:" + type
                + ", text:" + text
                + ", path:" + path
                + ", eventId:" + eventId
                + ", voiceType:" + voiceType
                + ")";
    }

}
