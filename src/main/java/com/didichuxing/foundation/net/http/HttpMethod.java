package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD
}
