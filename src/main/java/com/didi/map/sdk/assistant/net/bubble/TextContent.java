package com.didi.map.sdk.assistant.net.bubble;

/** One text of the assistant's bubble, as TextBubbleManager keeps them. */
public class TextContent {
}
