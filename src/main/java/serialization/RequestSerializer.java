package serialization;

/**
 * Names the JSON serializer of an RPC request body: with it RpcServiceFactory writes the body
 * fields as one JSON object.
 */
public class RequestSerializer {
}
