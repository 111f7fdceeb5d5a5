package com.didi.map.sdk.assistant.ui;

/** A scene in which the assistant listens without its wake word. */
public class WakeScene {
}
