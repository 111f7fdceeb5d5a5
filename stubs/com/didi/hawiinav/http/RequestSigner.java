package com.didi.hawiinav.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the navigation SDK's request signer. The maker's signing key can't be had: the
 * signature here is the SHA-256 digest of the signed bytes.
 */
public class RequestSigner {

    public static byte[] sign(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
