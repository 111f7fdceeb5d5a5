package com.didi.sdk.business.api;

/** Gives the signed-in driver's ticket. */
public interface TicketProvider {
    String getTicket();
}
