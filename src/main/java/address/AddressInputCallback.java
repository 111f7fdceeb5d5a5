package address;

import android.widget.EditText;

import com.sdk.poibase.PoiSelectParam;

/**
 * 地址选择回调接口
 */
public interface AddressInputCallback {

    /**
     * 选择地点的回调
     */
    public void onPoiSelected(int type, PoiSelectParam poiSelectParam, String fromCode);

    /**
     * 输入取消的回调
     */
    public void onBack();

    /**
     * 页面关闭
     */
    public void onCancel();

    /**
     * 输入框内容变化
     *
     * @param type    输入框标志
     * @param keyword 输入的关键词
     */
    public void onInputChanged(int type, String keyword);

    /**
     * 输入框焦点变化回调
     */
    public void onEditFocusChanged(boolean isFocus, EditText editText);
}
