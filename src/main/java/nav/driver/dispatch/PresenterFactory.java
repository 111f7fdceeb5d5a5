/*
 * Callback the dispatchers use to build a business presenter from a context and route parameter,
 * or to return null when they cannot.
 */
package nav.driver.dispatch;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.MapRouterParam;

import presenter.BusinessPresenter;

/**
 * 业务 Presenter 工厂
 */
public interface PresenterFactory {

    BusinessPresenter createPresenter(Context context, MapRouterParam mapRouteParam);
}
