// Stand-in for the map SDK's transport that checks servers against its own root certificates.
// Here RpcServiceFactory's okhttp client and the platform's certificate check carry the calls.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
