/*
 * A query contract for the state of one order. It extends an IM status listener and a travel
 * listener, so one object both receives those callbacks and answers questions about payment,
 * driver progress, route, points of interest and identity. getState and getOrderStatus are
 * declared by a parent listener as well, so an implementer provides each once.
 */
package app.session;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.TravelServiceProvider;

import java.util.List;

public interface OrderStateProvider extends IMServiceProvider.StatusListener, TravelServiceProvider.Listener {

    /**
     * Integer values returned by getState.
     */
    int STATE_IDLE = 0;

    int STATE_ONGOING = 1;

    /**
     * Aliases STATE_ONGOING, so both are 1 and a getState() result of 1 cannot tell an ongoing
     * order from a finished one.
     */
    int STATE_DONE = STATE_ONGOING;

    @Override
    int getState();

    boolean isOrderServing();

    boolean isCancelable();

    boolean isInService();

    boolean isSelfDrive();

    boolean isCarpool();

    boolean isPaid();

    boolean isPrePay();

    boolean isPaying();

    boolean isRefunded();

    boolean isTimeout();

    boolean isDriverArrived();

    boolean isPassengerOnBoard();

    boolean isEvaluated();

    boolean isSharedRide();

    boolean isNewOrder();

    boolean isAirport();

    int getOrderType();

    boolean isRoundTrip();

    boolean isOrderFinished();

    boolean isDeleted();

    /**
     * Start, end and intermediate points of the route, as map POIs.
     */
    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getViaPois();

    String getTitle();

    String getDescription();

    String getDriverPhone();

    boolean isRouteChanged();

    String getOrderId();

    @Override
    int getOrderStatus();

    /**
     * A separate value from getOrderStatus; the interface does not relate the two.
     */
    int getStatusCode();
}
