package address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

import app.poi.ResultCallback;

/**
 * sdk的入口类
 */
public interface AddressNavigator {

    /**
     * 无效的页面跳转来源id
     */
    public static final int INVALID_ID = -1;

    /**
     * 无效的页面类型
     */
    public static final int INVALID_TYPE = -1;


    /**
     * 从Fragment跳转到地址选择页面
     *
     * @param requestCode    请求码
     */
    public void openAddressFragmentWithRecSug(Fragment fragment, AddressParam paramOfSetPoi, int requestCode,
                                              boolean isExclusivePop, RpcRecSug recSuggestInfo) throws AddressException;

    /**
     * 从Fragment跳转到地址选择页面
     */
    public void openAddressFragment(Fragment fragment, AddressParam paramOfSetPoi, int requestCode,
                                    boolean isExclusivePop) throws AddressException;
    /**
     * 从Fragment跳转到地址选择页面
     */
    public void openAddressFragmentWithFlag(Fragment fragment, AddressParam paramOfSetPoi, int requestCode)
            throws AddressException;

    /**
     * 从Activity跳转到地址选择页面
     */
    public void openAddressActivity(Activity activity, AddressParam paramOfSetPoi, int requestCode) throws AddressException;

    /**
     * 从Activity跳转到地址选择页面
     */
    public void openAddressActivityForResult(Activity activity, AddressParam paramOfSetPoi, int requestCode, boolean isExclusivePop) throws AddressException;



    /**
     * 从Fragment跳转到地址选择页面
     */
    public void openAddressFragmentWithSuggestion(Fragment fragment, AddressParam paramOfSetPoi, int requestCode,
                                                  RpcRecSug recSug) throws AddressException;

    /**
     * 从Activity跳转到地址选择页面
     */
    public void openAddressActivityWithRecSug(Activity activity, AddressParam paramOfSetPoi, int requestCode,
                                              RpcRecSug recSug) throws AddressException;


    /**
     * 从Activity跳转到地址选择页面
     */
    public void openAddressActivityWithFlagAndRecSug(Activity activity, AddressParam paramOfSetPoi, int requestCode,
                                                                boolean isExclusivePop, RpcRecSug recSug) throws AddressException;


    /**
     * 从Fragment跳转到POI选择页面
     */
    public void openPoiSelectFragment(Fragment fragment, PoiSelectParam paramPoiSelect,
                                      int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Fragment跳转到POI选择页面
     */
    public void openPoiSelectFragmentWithFlag(Fragment fragment, PoiSelectParam paramPoiSelect,
                                      int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Fragment跳转到POI选择页面
     */
    public void openPoiSelectFragmentSimple(Fragment fragment, PoiSelectParam paramPoiSelect,
                                      int requestCode) throws AddressException;



    /**
     * 取消请求
     */
    public void cancelRequest(Context fragment, int id);

    /**
     * 从Activity跳转到POI选择页面
     */
    public void openPoiSelectActivitySimple(Activity activity, PoiSelectParam paramPoiSelect,
                                      int requestCode) throws AddressException;

    /**
     * 从Activity跳转到POI选择页面，并指定标题
     */
    public void openPoiSelectActivityWithTitle(Activity activity, PoiSelectParam paramPoiSelect,
                                      int requestCode, String title);

    /**
     * 从Activity跳转到POI选择页面
     */
    public void openPoiSelectActivityWithFlag(Activity activity, PoiSelectParam paramPoiSelect,
                                                          int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Fragment跳转到POI选择页面
     */
    public void openPoiSelectFragmentAlt(Fragment fragment, PoiSelectParam paramPoiSelect,
                                                   int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Activity跳转到POI选择页面
     */
    public void openPoiSelectActivityTwo(Activity activity, PoiSelectParam paramPoiSelect,
                                            int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Activity跳转到POI选择页面
     */
    public void openPoiSelectActivityAlt(Activity activity, PoiSelectParam paramPoiSelect,
                                         int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Activity跳转到POI选择页面
     */
    public void openPoiSelectActivity(Activity activity, PoiSelectParam paramPoiSelect,
                                      int requestCode, boolean isExclusivePop) throws AddressException;

    /**
     * 从Activity跳转到城市页面
     */
    public void openCityActivity(Activity activity, CityParam cityParam, int requestCode);

    /**
     * 从Activity跳转到城市页面
     */
    public void openCitySelect(Activity activity, CityParam cityParam, int requestCode, boolean isExclusivePop);


    /**
     * 从Fragment跳转到城市页面
     */
    public void openCityFragment(Fragment fragment, CityParam cityParam, int requestCode);

    /**
     * 从Fragment跳转到城市页面
     */
    public void openCityFragmentWithFlag(Fragment fragment, CityParam cityParam, int requestCode, boolean isExclusivePop);

    /**
     * 发送setPoi事件的广播
     */
    public void sendPoiSelectBroadcast(Context context, int reqCode, PoiSelectParam setPoi);

    /**
     * 发送setPoi事件的广播
     */
    public void sendPoiSelectResult(Context context, PoiSelectParam setPoi);

    /**
     * 获取常用地址
     */
    public void queryCommonPois(Context context, AddressParam param, ResultCallback<ArrayList<RpcCommonPoi>> listener)
            throws AddressException;

    /**
     * 保存常用地址
     */
    public void saveAddressPoi(Context context, AddressParam param, RpcPoi poi, ResultCallback<RpcCommon> listener)
            throws AddressException;

    /**
     * 获取常用地址
     */
    public void fetchCommon(Context context, AddressParam param, String name, ResultCallback<RpcCommon> listener)
            throws AddressException;

    /**
     * 查询城市列表
     */
    public void queryCities(Context context, int maxAge, boolean isOpened, boolean isSupport, int flag
                          , ResultCallback<ArrayList<RpcCity>> callback);

}
