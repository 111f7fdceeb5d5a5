// Stand-in for the RPC SDK's gson response deserializer, under the name its callers use.
// RpcServiceFactory reads a JSON answer into the callback's type with gson.
package com.didichuxing.foundation.gson;

public class ndeenihhtntueenrredegidrpdcg_2 {
}
