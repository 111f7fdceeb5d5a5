package handler;

import packet.HandlerTypeOne;

/**
 * The frames of type 2 messages, laid out as the text frames.
 */
public class HandlerTypeTwo extends HandlerTypeOne {
}
