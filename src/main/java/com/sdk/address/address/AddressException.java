package com.sdk.address.address;

/**
 * An address page that can't be opened or asked with what it was given.
 */
public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
