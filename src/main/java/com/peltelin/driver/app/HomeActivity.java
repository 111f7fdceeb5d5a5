package com.peltelin.driver.app;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import address.AddressSdkFactory;
import app.core.LocationInfoProvider;
import app.delay.TcpClient;
import app.device2.SdkConfig;
import app.guide.GuideController;
import app.guide.GuideStarter;
import app.guide.ui.GuideCardActivity;
import app.http.HttpCaller;
import app.navigation2.WalkNavigationMenu;
import app.recorder.RecorderInfoService;
import app.welrofen.RalbeRa;
import business.view.loading.LoadingDialog;
import com.didi.loc.btclient.btinfo.RecoderInfoResponse;
import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.MapNavigationService;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.business.api.UrlRouter;
import com.didi.sdk.business.core.carstatus.Callback;
import com.didi.sdk.business.core.carstatus.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.home.HHHomeListAdapter;
import com.didi.sdk.business.core.home.api.HomeItem;
import com.didi.sdk.business.core.home.api.OrangePresenter;
import com.didi.sdk.business.core.home.model.HomeListenAssistant;
import com.didi.sdk.business.core.home.model.HomePageInfo;
import com.didi.sdk.business.core.home.util.CalendarNoticeKt;
import com.didi.sdk.business.core.home.util.CalendarUtils;
import com.didi.sdk.business.core.hotmap.util.HotMapNavigateHelper;
import com.didi.sdk.business.core.modesettings.ModeSettingsDialog;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.v2p.DidiVDRLocationProvider;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.util.NotificationPermissionManager;
import com.sdk.address.address.AddressException;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.PoiSelectParam;
import device.DeviceInfo;
import homemsg.HomeMsgCenter;
import host.CommuteSetupHost;
import locator.ServiceLocator;
import ni.ListenCardManager;
import norbelio.FileUploader;
import pay.view.PayActivity;
import u50.DelayListener;
import vb.HttpRequest;
import vb.HttpResponse;
import x1.ReportEnv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The launcher Activity: the app's home screen.
 */
public class HomeActivity extends FragmentActivity {
    /** The v2 VDR, started by the menu's "VDR location" and stopped with this screen. */
    private DidiVDRLocationProvider vdrLocation;

    private TextView onlineState;
    private Button onlineButton;
    private final HHHomeListAdapter homeCards = new HHHomeListAdapter();
    /** The messages of {@link HomeMsgCenter}, title and text of each, kept in step with it. */
    private LinearLayout homeMsgs;
    private final HomeMsgCenter.Listener homeMsgListener = this::showHomeMsgs;
    private final OnlineStateBusinessServiceProvider.OnlineStateListener2 onlineListener =
            new OnlineStateBusinessServiceProvider.OnlineStateListener2() {
                public void onStartOn(boolean triggeredBySetOnline) { }

                public void onEndOn(boolean triggeredBySetOnline) { showOnlineState(); }

                public void onStartOff(boolean triggeredBySetOnline, Bundle extras) { }

                public void onEndOff(boolean triggeredBySetOnline, Bundle extras) { showOnlineState(); }
            };

    /** The driver's home: the online state and its control over the home cards. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout home = new LinearLayout(this);
        home.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        home.addView(title);
        onlineState = new TextView(this);
        home.addView(onlineState);
        onlineButton = new Button(this);
        onlineButton.setOnClickListener(v -> switchOnline());
        home.addView(onlineButton);
        homeMsgs = new LinearLayout(this);
        homeMsgs.setOrientation(LinearLayout.VERTICAL);
        home.addView(homeMsgs);
        RecyclerView cards = new RecyclerView(this);
        cards.setLayoutManager(new LinearLayoutManager(this));
        cards.setAdapter(homeCards);
        home.addView(cards);
        setContentView(home);
        HomeMsgCenter.addListener(homeMsgListener);
        showHomeMsgs(HomeMsgCenter.getMsgs());
        CarStatusManager.getInstance().addListener(onlineListener);
        showOnlineState();
        OrangePresenter.instance().setListener(this::showHomePage);
        OrangePresenter.instance().refresh();
        CarStatusManager.getInstance().queryOnlineStatus();
    }

    private void showOnlineState() {
        boolean online = CarStatusManager.getInstance().isStartOff();
        onlineState.setText(online ? R.string.home_online : R.string.home_offline);
        onlineButton.setText(online ? R.string.home_go_offline : R.string.home_go_online);
    }

    /** Goes online or offline at the driver server, with the loading dialog until it answers. */
    private void switchOnline() {
        LoadingDialog loading = LoadingDialog.create(this, null, false, true, null);
        loading.show();
        Callback callback = new Callback() {
            public void onSuccess() {
                loading.dismiss();
            }

            public void onFailure(int errno, String errmsg) {
                loading.dismiss();
                ToastManager.getInstance().showToast(errmsg != null && !errmsg.isEmpty() ? errmsg
                        : getString(R.string.home_online_failed, errno));
            }

            public void onIntercepted() {
                loading.dismiss();
            }
        };
        if (CarStatusManager.getInstance().isStartOff()) {
            CarStatusManager.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create(), callback);
        } else {
            CarStatusManager.getInstance().startOff(callback);
        }
    }

    /** Asks for a destination typed as lat,lng and hands it on; one that is not lat,lng is toasted. */
    private void askDestination(int title, int button,
            Consumer<MapServiceProvider.MapNavInfo> then) {
        EditText where = new EditText(this);
        where.setHint(R.string.nav_destination_hint);
        new AlertDialog.Builder(this).setTitle(title).setView(where)
                .setPositiveButton(button, (dialog, which) -> {
                    String[] latLng = where.getText().toString().split(",");
                    MapServiceProvider.MapNavInfo to;
                    try {
                        to = new MapServiceProvider.MapNavInfo(
                                Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()), null);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        ToastManager.getInstance().showToast(getString(R.string.nav_not_lat_lng, where.getText()));
                        return;
                    }
                    then.accept(to);
                }).show();
    }

    private void showHomePage(HomePageInfo page) {
        List<HomeItem.Entry> items = new ArrayList<>();
        if (page.getData() != null && page.getData().getBanner() != null) {
            items.add(new HomeItem.Entry(HHHomeListAdapter.TYPE_BANNER, page.getData().getBanner()));
        }
        if (page.getData() != null && page.getData().getPrivilege() != null) {
            items.add(new HomeItem.Entry(HHHomeListAdapter.TYPE_PRIVILEGE, page.getData().getPrivilege()));
        }
        homeCards.setItems(items);
    }

    private void showHomeMsgs(List<HomeMsg> msgs) {
        homeMsgs.removeAllViews();
        for (HomeMsg msg : msgs) {
            TextView title = new TextView(this);
            title.setText(msg.mTitle);
            homeMsgs.addView(title);
            TextView text = new TextView(this);
            text.setText(msg.mText);
            homeMsgs.addView(text);
        }
    }

    @Override
    protected void onDestroy() {
        if (vdrLocation != null) vdrLocation.stop();
        HomeMsgCenter.removeListener(homeMsgListener);
        CarStatusManager.getInstance().removeListener(onlineListener);
        OrangePresenter.instance().setListener(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SafetyMenu.onNfcIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_http_check, Menu.NONE, R.string.net_http_check);
        menu.add(Menu.NONE, R.id.menu_delay_test, Menu.NONE, R.string.net_delay_test);
        menu.add(Menu.NONE, R.id.menu_net_upload_report_log, Menu.NONE, R.string.net_upload_report_log);
        menu.add(Menu.NONE, R.id.menu_device_notification_permission, Menu.NONE, R.string.device_menu_notification_permission);
        menu.add(Menu.NONE, R.id.menu_device_scan_qr, Menu.NONE, R.string.device_menu_scan_qr);
        menu.add(Menu.NONE, R.id.menu_pay, Menu.NONE, R.string.menu_pay);
        menu.add(Menu.NONE, R.id.menu_login, Menu.NONE, R.string.login_title);
        menu.add(Menu.NONE, R.id.menu_hh_msg_box, Menu.NONE, R.string.hh_msg_box_menu);
        menu.add(Menu.NONE, R.id.menu_trip_recording_start, Menu.NONE, R.string.trip_recording_menu_start);
        menu.add(Menu.NONE, R.id.menu_recorder_info, Menu.NONE, R.string.recorder_info_menu);
        menu.add(Menu.NONE, R.id.menu_share_trip, Menu.NONE, R.string.menu_share_trip);
        menu.add(Menu.NONE, R.id.menu_map_hot_map_navigation, Menu.NONE, R.string.map_menu_hot_map_navigation);
        menu.add(Menu.NONE, R.id.menu_nav_navigation, Menu.NONE, R.string.nav_menu_navigation);
        menu.add(Menu.NONE, R.id.menu_location_info, Menu.NONE, R.string.location_menu_info);
        menu.add(Menu.NONE, R.id.menu_location_vdr, Menu.NONE, R.string.location_menu_vdr);
        menu.add(Menu.NONE, R.id.menu_address_city_list, Menu.NONE, R.string.address_menu_city_list);
        menu.add(Menu.NONE, R.id.menu_address_search_address, Menu.NONE, R.string.address_menu_search_address);
        menu.add(Menu.NONE, R.id.menu_address_home_company, Menu.NONE, R.string.address_menu_home_company);
        menu.add(Menu.NONE, R.id.menu_voice_speak, Menu.NONE, R.string.voice_menu_speak);
        menu.add(Menu.NONE, R.id.menu_voice_announce, Menu.NONE, R.string.voice_menu_announce);
        menu.add(Menu.NONE, R.id.menu_navx_weak_gnss_guide, Menu.NONE, R.string.navx_menu_weak_gnss_guide);
        menu.add(Menu.NONE, R.id.menu_navx_ocr_card_guide, Menu.NONE, R.string.navx_menu_ocr_card_guide);
        menu.add(Menu.NONE, R.id.menu_navx_walking_navigation, Menu.NONE, R.string.navx_menu_walking_navigation);
        menu.add(Menu.NONE, R.id.menu_safety_risk_check, Menu.NONE, R.string.safety_menu_risk_check);
        menu.add(Menu.NONE, R.id.menu_safety_carface_check, Menu.NONE, R.string.safety_menu_carface_check);
        menu.add(Menu.NONE, R.id.menu_safety_center, Menu.NONE, R.string.safety_menu_center);
        menu.add(Menu.NONE, R.id.menu_safety_face_verify, Menu.NONE, R.string.safety_menu_face_verify);
        menu.add(Menu.NONE, R.id.menu_safety_state_detection, Menu.NONE, R.string.safety_menu_state_detection);
        menu.add(Menu.NONE, R.id.menu_safety_read_eid, Menu.NONE, R.string.safety_menu_read_eid);
        menu.add(Menu.NONE, R.id.menu_safety_nfc_guide, Menu.NONE, R.string.safety_menu_nfc_guide);
        menu.add(Menu.NONE, R.id.menu_voice_broadcast, Menu.NONE, R.string.voice_menu_broadcast);
        menu.add(Menu.NONE, R.id.menu_voice_assistant, Menu.NONE, R.string.voice_menu_assistant);
        menu.add(Menu.NONE, R.id.menu_order_selector, Menu.NONE, R.string.order_selector_title);
        menu.add(Menu.NONE, R.id.menu_sfc_home, Menu.NONE, R.string.sfc_home_title);
        menu.add(Menu.NONE, R.id.menu_home_auto_grab, Menu.NONE, R.string.home_menu_auto_grab);
        menu.add(Menu.NONE, R.id.menu_home_calendar, Menu.NONE, R.string.home_menu_calendar);
        menu.add(Menu.NONE, R.id.menu_home_mode_settings, Menu.NONE, R.string.home_menu_mode_settings);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_trip_recording_start).setTitle(AudioRecorderInitHelper.isServing()
                ? R.string.trip_recording_menu_end : R.string.trip_recording_menu_start);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_http_check) {
            String url = NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl()) + "/";
            new Thread(() -> {
                HttpResponse response = new HttpCaller.DefaultHttpCaller().execute(new HttpRequest(url, null));
                runOnUiThread(() -> ToastManager.getInstance().showToast(response == null
                        ? getString(R.string.net_http_failed)
                        : getString(R.string.net_http_result, response.getCode(), response.getBody().length)));
            }).start();
            return true;
        }
        if (item.getItemId() == R.id.menu_delay_test) {
            String host = Uri.parse(NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl())).getHost();
            TcpClient.setup(host, SdkConfig.port, 3, new DelayListener() {
                @Override
                public void onDelay(int delayMs) {
                    ToastManager.getInstance().showToast(delayMs >= 0
                            ? getString(R.string.net_delay_result, delayMs)
                            : getString(R.string.net_delay_failed, delayMs));
                }

                @Override
                public void onFailed(int code) {
                    ToastManager.getInstance().showToast(getString(R.string.net_delay_failed, code));
                }
            });
            return true;
        }
        if (item.getItemId() == R.id.menu_net_upload_report_log) {
            FileUploader uploader = new FileUploader(this, NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl()) + "/upload");
            uploader.addFile(ReportEnv.getLogPath() + "/upload.log", "text/plain", "file", "upload.log");
            uploader.setResultListener(result -> ToastManager.getInstance().showToast(result == null
                    ? getString(R.string.net_upload_failed) : getString(R.string.net_upload_result, result)));
            new Thread(() -> {
                String result;
                try {
                    result = uploader.execute();
                } catch (IOException | IllegalArgumentException e) {
                    result = null;
                }
                String answer = result;
                runOnUiThread(() -> uploader.resultListener.onResult(answer));
            }).start();
            return true;
        }
        if (item.getItemId() == R.id.menu_device_scan_qr) {
            startActivity(new Intent(this, CaptureExtendActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_device_notification_permission) {
            NotificationPermissionManager.requestNotificationPermission();
            return true;
        }
        if (item.getItemId() == R.id.menu_location_info) {
            String info = new LocationInfoProvider().describeLocation(this);
            ToastManager.getInstance().showToast(info.isEmpty() ? getString(R.string.location_none) : info);
            return true;
        }
        if (item.getItemId() == R.id.menu_location_vdr) {
            if (vdrLocation == null) {
                vdrLocation = new DidiVDRLocationProvider(getApplicationContext(), new Handler(Looper.getMainLooper()));
                vdrLocation.setPhoneType(DeviceInfo.getDeviceModel());
            }
            if (!vdrLocation.isRunning()) vdrLocation.start();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                vdrLocation.updateGps(((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
            DidiVDRLocation vdr = vdrLocation.getLocation();
            ToastManager.getInstance().showToast(vdr == null ? getString(R.string.location_vdr_none) : "VDR " + vdr.getCSV());
            return true;
        }
        if (item.getItemId() == R.id.menu_login) {
            OneLoginFacade.getActionApi().startLogin(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_hh_msg_box) {
            startActivity(new Intent(this, MsgBoxActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_trip_recording_start) {
            // The trip's serving state, as the order flow sets it: recording runs while it is in service.
            AudioRecorderInitHelper.setServing(AudioRecorderInitHelper.isServing() ? null : "trip-1", 1);
            invalidateOptionsMenu();
            return true;
        }
        if (item.getItemId() == R.id.menu_recorder_info) {
            String base = NetRequestManager.buildUrl(NetRequestManager.getInstance().getNetInitCallBack().getBaseUrl());
            new RpcServiceFactory(this).createService(RecorderInfoService.class, base.replaceAll("/+$", "") + "/recorder/info")
                    .queryRecorderInfo(Collections.singletonMap("device_id", DeviceInfo.getDeviceId(this)),
                            new RpcService.Callback<RecoderInfoResponse>() {
                                public void onSuccess(RecoderInfoResponse result) {
                                    ToastManager.getInstance().showToast(getString(R.string.recorder_info_result, result.errno, result.errmsg));
                                }

                                public void onFailure(IOException e) {
                                    ToastManager.getInstance().showToast(getString(R.string.recorder_info_failed, e.getMessage()));
                                }
                            });
            return true;
        }
        if (item.getItemId() == R.id.menu_pay) {
            startActivity(new Intent(this, PayActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_share_trip) {
            UrlRouter.getInstance().openUrl(this, ServiceLocator.load(HostProvider.class).get().getShareTripsUrl(),
                    getString(R.string.menu_share_trip));
            return true;
        }
        if (item.getItemId() == R.id.menu_address_city_list) {
            AddressSdkFactory.create(this).openCityActivity(this, new CityParam(), item.getItemId() & 0xffff);
            return true;
        }
        if (item.getItemId() == R.id.menu_address_home_company) {
            CommuteSetupHost.open(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_address_search_address) {
            PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
            param.addressType = 2;
            try {
                AddressSdkFactory.create(this).openPoiSelectActivity(this, param, item.getItemId() & 0xffff, false);
            } catch (AddressException e) {
                ToastManager.getInstance().showToast(e.getMessage());
            }
            return true;
        }
        if (item.getItemId() == R.id.menu_map_hot_map_navigation) {
            askDestination(R.string.map_menu_hot_map_navigation, android.R.string.ok, hotArea ->
                    HotMapNavigateHelper.INSTANCE.showNavDialog(this, hotArea, null));
            return true;
        }
        if (item.getItemId() == R.id.menu_nav_navigation) {
            askDestination(R.string.nav_menu_navigation, R.string.nav_navigate_now,
                    to -> MapNavigationService.getInstance().navigate(this, to));
            return true;
        }
        if (item.getItemId() == R.id.menu_voice_speak) {
            VoiceMenu.showSpeak(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_voice_announce) {
            VoiceMenu.showAnnounce(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_navx_weak_gnss_guide) {
            new GuideStarter(new GuideController(this, 1)).start();
            return true;
        }
        if (item.getItemId() == R.id.menu_navx_walking_navigation) {
            WalkNavigationMenu.request(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_navx_ocr_card_guide) {
            startActivity(new Intent(this, GuideCardActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_risk_check) {
            SafetyMenu.showRiskCheck(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_carface_check) {
            SafetyMenu.checkCarface(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_center) {
            SafetyMenu.showSafetyCenter(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_face_verify) {
            SafetyMenu.verifyFace(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_state_detection) {
            RalbeRa.getInstance().detect(this, 0);
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_read_eid) {
            SafetyMenu.readEidCard(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_safety_nfc_guide) {
            SafetyMenu.openNfcGuide(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_voice_broadcast) {
            VoiceMenu.showBroadcast(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_voice_assistant) {
            VoiceMenu.showAssistant(this);
            return true;
        }
        if (OrdersMenu.open(item.getItemId())) return true;
        if (item.getItemId() == R.id.menu_home_auto_grab) {
            ListenCardManager.instance().changeListenCard(HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.getCode(), 1);
            return true;
        }
        if (item.getItemId() == R.id.menu_home_mode_settings) {
            ModeSettingsDialog.show(this);
            return true;
        }
        if (item.getItemId() == R.id.menu_home_calendar) {
            HomePageInfo page = OrangePresenter.instance().getHomePage();
            CalendarUtils.CalendarEvent event = CalendarNoticeKt.toCalendarEvent(page == null || page.getData() == null
                    ? null : page.getData().getCalendarNotice());
            if (event == null) {
                ToastManager.getInstance().showToast(R.string.home_calendar_none);
            } else {
                CalendarUtils.INSTANCE.addCalendarEvent(this, event);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VoiceMenu.onPermissionsResult(requestCode, permissions, grantResults);
    }
}
