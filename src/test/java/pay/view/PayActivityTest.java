package pay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.BaseSigner;
import com.didi.payment.sign.sdk.sign.OrangePresenter;
import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.sdk.method.unionpay.UnionPayTransparentActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The pay page as the home menu opens it, against a local pay server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static final String PAY_INFO = "{\"title\":\"Trip fare\",\"amount\":\"23.50\",\"payMethod\":\"%s\","
            + "\"monthPayParams\":{\"jsonParams\":\"{\\\"orderId\\\":\\\"o-1\\\",\\\"actualAmount\\\":2350}\"},"
            + "\"unionPayParams\":{\"orderInfo\":\"tn-1\"}}";

    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> queries = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            queries.put(path, String.valueOf(exchange.getRequestURI().getQuery()));
            String body = answers.get(path);
            byte[] bytes = (body == null ? "server error" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("host");
        OrangePresenter.setSignResult(null);
        BaseSigner.setSigned(false);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(PayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private PayActivity open(String payMethod) throws Exception {
        answers.put("/freepay/info", String.format(PAY_INFO, payMethod));
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        await(() -> "Trip fare".equals(text(activity, R.id.pay_title)));
        return activity;
    }

    @Test
    public void monthPayIsAnsweredNotPaidAndTheRequestIsSigned() throws Exception {
        PayActivity activity = open("monthpay");
        String query = queries.get("/freepay/info");
        assertTrue(query, query.contains("sign=") && query.contains("channelId=unKnown")
                && query.contains("param_date_expire_enable=false") && query.contains("lang=zh-CN"));

        activity.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Not paid: PAY_FAIL", text(activity, R.id.pay_status));
        assertEquals("not paid", ShadowToast.getTextOfLatestToast());
        Omega.Event result = null;
        for (Omega.Event event : Omega.getTrackedEvents()) {
            if (event.name.equals("kf_pay_result_sw")) result = event;
        }
        assertEquals(1, result.attrs.get("code"));
    }

    @Test
    public void unionPayScreenAnswersNotPaid() throws Exception {
        PayActivity activity = open("unionpay");
        activity.findViewById(R.id.pay_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("tn-1", started.getStringExtra("orderInfo"));

        Robolectric.buildActivity(UnionPayTransparentActivity.class, started).setup();

        assertEquals("Not paid: 5", text(activity, R.id.pay_status));
    }

    @Test
    public void serverErrorShowsTheErrorStateAndRetryLoadsAgain() throws Exception {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.pay_retry).getVisibility() == View.VISIBLE);
        assertEquals("The pay page could not be loaded", text(activity, R.id.pay_status));
        assertEquals(View.GONE, activity.findViewById(R.id.pay_content).getVisibility());

        answers.put("/freepay/info", String.format(PAY_INFO, "balance"));
        activity.findViewById(R.id.pay_retry).performClick();
        await(() -> "Trip fare".equals(text(activity, R.id.pay_title)));
        assertEquals(View.GONE, activity.findViewById(R.id.pay_retry).getVisibility());

        activity.findViewById(R.id.pay_button).performClick();
        assertEquals("Paid", text(activity, R.id.pay_status));
    }

    @Test
    public void verifyChannelsAreListedAndOneIsChosen() throws Exception {
        PayActivity activity = open("monthpay");
        answers.put("/verify/channels", "{\"channels\":[{\"channelID\":1,\"channelName\":\"Bank card\"},"
                + "{\"channelID\":2,\"channelName\":\"Face check\"}]}");
        activity.findViewById(R.id.pay_verify).performClick();
        RecyclerView list = activity.findViewById(R.id.pay_verify_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("Face check", text(activity, R.id.pay_status));
    }

    @Test
    public void alipaySigningIsNotSignedUnlessTheStandInSaysSo() throws Exception {
        PayActivity activity = open("monthpay");
        activity.findViewById(R.id.pay_sign).performClick();
        assertEquals("Not signed: not signed", text(activity, R.id.pay_status));

        SignResult signResult = new SignResult();
        signResult.newSignUrl = "alipays://sign?x=1";
        signResult.downLoadUrl = "https://alipay.example/download";
        OrangePresenter.setSignResult(signResult);
        activity.findViewById(R.id.pay_sign).performClick();
        assertEquals("Not signed: Alipay is not installed", text(activity, R.id.pay_status));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        BaseSigner.setSigned(true);
        answers.put("/sign/reward", "{\"link\":\"https://pay.example/reward\"}");
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class).setup();
        await(() -> "Trip fare".equals(text(controller.get(), R.id.pay_title)));
        controller.get().findViewById(R.id.pay_sign).performClick();
        assertEquals("Signing in Alipay…", text(controller.get(), R.id.pay_status));
        assertEquals("alipays://sign?x=1", shadowOf(controller.get()).getNextStartedActivity().getDataString());

        controller.pause().resume();

        assertEquals("Signed", text(controller.get(), R.id.pay_status));
        await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("SignSucRewardDialog") != null);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("SignSucRewardDialog");
        assertNotNull(dialog.getView());
        dialog.getView().findViewById(R.id.sign_reward_open).performClick();
        assertEquals("https://pay.example/reward",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }
}
