package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map SDK is started with: the context, the app's source type and where to ask for the
 * driver's info each time it is needed.
 */
public final class MapConfig {

    /** Gives the driver's info as it is at the moment of asking. */
    public interface DriverInfoProvider {
        SugDriverInfo get();
    }

    public final Context context;
    public final SourceType sourceType;
    public final DriverInfoProvider driverInfoProvider;

    private MapConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public static final class Builder {
        private Context context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoProvider(DriverInfoProvider provider) {
            this.driverInfoProvider = provider;
            return this;
        }

        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
