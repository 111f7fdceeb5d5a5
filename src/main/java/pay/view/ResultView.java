/*
 * Contract for a result view that takes arbitrary data, reports to a ResultListener and tells
 * whether it is active.
 */
package pay.view;

import payment.ResultListener;

public interface ResultView extends HasView {

    void setData(Object data);

    void setListener(ResultListener listener);

    boolean isActive();

}
