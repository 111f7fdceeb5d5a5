/*
 * Shared string constants: error-category keys for RPC initialisation, request and network
 * failures, a channel-id key, a payment-gathering key and a placeholder for unknown values.
 */
package app.config14;

public class ServiceConstants {

    public static final String UNKNOWN = "unKnow";

    public static final String GATHER_DIDI_PAY = "gather_didi_pay";
    
    /**
     * RPC 服务初始化失败
     */
    public static final String RPC_SERVICE_INIT_ERROR = "rpcServiceInitError";
    
    /**
     * 请求错误
     */
    public static final String REQUEST_ERROR ="requestError";

    
    /**
     * 渠道ID
     */
    public static final String CHANNEL_ID ="channelId";
    
    /**
     * 网络错误
     */
    public static final String NETWORK_ERROR = "networkError";
}
