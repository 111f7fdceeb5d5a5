package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * Stand-in for the foundation network SDK's HTTP RPC service, the transport that the RPC factory
 * hands out for the "http" scheme. The app only keeps it; the calls go through RpcServiceFactory's
 * typed services.
 */
public class HttpRpcService implements RpcService {
}
