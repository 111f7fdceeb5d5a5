// Stand-in for the RPC SDK's gson request serializer, under the name its callers use. Where a
// method names it, RpcServiceFactory writes the body as one JSON object with gson.
package com.didichuxing.foundation.gson;

public class ndeenihhtntueenrredeqwulnnv_2 {
}
