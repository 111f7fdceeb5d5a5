package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/** Sends network location requests for a network locate proxy. */
public class DIDINLPRequester {
}
