package pinconfig;

import android.content.Context;

import com.didi.common.map.Map;
import com.sdk.poibase.model.RpcPoi;

/**
 * What a map pin is set up with: the map, who asks (product, keys, user) and the trip's start
 * and end POIs.
 */
public class PinConfig {
    public Context context;
    public Map map;
    public int productId;
    public String accKey;
    public String mode;
    public String callerId;
    public String uid;
    public String token;
    public RpcPoi startPoi;
    public RpcPoi endPoi;
    public int accessKeyId;
    public boolean enabled;

    public static class Builder {
        private final PinConfig config = new PinConfig();

        public Builder(Context context, Map map, int productId, String accKey, String mode) {
            config.context = context;
            config.map = map;
            config.productId = productId;
            config.accKey = accKey;
            config.mode = mode;
        }

        public Builder setCallerId(String callerId) {
            config.callerId = callerId;
            return this;
        }

        public Builder setUid(String uid) {
            config.uid = uid;
            return this;
        }

        public Builder setToken(String token) {
            config.token = token;
            return this;
        }

        public Builder setStartPoi(RpcPoi poi) {
            config.startPoi = poi;
            return this;
        }

        public Builder setEndPoi(RpcPoi poi) {
            config.endPoi = poi;
            return this;
        }

        public Builder setAccessKeyId(int accessKeyId) {
            config.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public PinConfig build() {
            return config;
        }
    }
}
