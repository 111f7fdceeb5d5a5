package handler;

import packet.HandlerTypeOne;

/**
 * The frames of type 3 messages, laid out as the text frames.
 */
public class HandlerTypeThree extends HandlerTypeOne {
}
