/*
 * Sets the SDK up once: the static engine, store and event handler are shared, and init records
 * the caller's SdkParams, initializes the store and engine, builds an OrangePresenter
 * configuration from them, passes it to the client and finally notifies the config manager.
 */
package app.carrot;

import android.content.Context;

import com.didiglobal.carrot.dns.DnsInterceptor;

import carrotcore.Engine;
import carrotcore.EventHandler;
import carrotcore.OrangePresenter;
import carrotcore.Store;

public class CarrotSdk {
    public static final String TAG = "Carrot";
    public static final Engine engine = new carrotengine.DefaultEngine();
    public static final Store store = new carrotstore.DefaultStore();
    public static final EventHandler handler = new carrothandler.DefaultEventHandler();
    public static SdkParams sdkParams;

    public static synchronized void init(SdkParams sdkParams) {
        // A non-null sdkParams marks the SDK as initialized, so a second call throws; it is set
        // before the remaining setup steps run.
        if (CarrotSdk.sdkParams != null) {
            throw new RuntimeException("Carrot 不能重复初始化！");
        }
        CarrotSdk.sdkParams = sdkParams;
        Context context = sdkParams.getContext();
        carrotstore.DefaultStore.init(context);
        carrotengine.EngineSetup.init();
        // The DNS interceptor is added only when the config manager reports DNS enabled; otherwise
        // null is passed.
        OrangePresenter.Builder builder = new OrangePresenter.Builder().engine(engine).appConfig(carrotconfig.ConfigManager.buildAppConfig(context, sdkParams.getAppKey())).interceptor(carrotconfig.ConfigManager.isDnsEnabled() ? new DnsInterceptor() : null).logLevel(sdkParams.getLogLevel()).proxy(sdkParams.getProxy()).store(store).eventHandler(handler).networkConfig(sdkParams.getNetworkConfig()).deviceInfo(carrotutil.DeviceInfo.from(context));
        carrotutil.Logger.log("Carrot", "rabbit.init:::");
        carrotclient.CarrotClient.INSTANCE.init(builder.build());
        carrotconfig.ConfigManager.onInitialized();
    }

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return sdkParams == null ? null : sdkParams.getContext();
    }
}
