/*
 * Callback that receives a list of TouchData records in one call.
 */
package app.touch;

import com.didichuxing.dfbasesdk.touch.TouchData;

import java.util.List;

/**
 * 描述：监听接口
 */
public interface TouchDataListener {
    void onTouchData(List<TouchData> touchList);
}
