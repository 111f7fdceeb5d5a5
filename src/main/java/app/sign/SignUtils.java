/*
 * Builds request signatures. signRequest and signQueryAndBody gather body fields and decoded query
 * pairs into one map, turn it into a key/value array with toPairArray, and hand that array to
 * SignCreator.createSign. Both return the literal "empty" when no device id is available. In
 * signRequest a GET body is split into its JSON fields, while any other method signs the whole
 * body as one "body" value after normalizeJson sorts its keys recursively through sortJsonKeys.
 * Query pairs are merged last, so a query key replaces a body key with the same name. md5Hex and
 * extractSignParam are standalone helpers.
 */
package app.sign;

import android.text.TextUtils;

import com.didi.drivingrecorder.net.http.SignCreator;
import com.didichuxing.foundation.net.http.HttpMethod;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import common.DeviceUtils;

public class SignUtils {

    /**
     * Returns the MD5 of the string's default-charset bytes as 32 uppercase hex characters, or
     * null if MD5 is unavailable.
     */
    public static final String md5Hex(String message) {
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = message.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte widens to a sign-extended int, and the shift plus mask keep only its
                // high nibble. For example, 0xAB gives index 10 ('A') here and index 11 ('B') on
                // the next line.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
   /**
    * Returns the first '/'-separated segment that starts with SignParam=, prefix included, e.g.
    * /api/SignParam=abc/x gives SignParam=abc. Returns an empty string for an empty path or when
    * nothing matches.
    */
   public static String extractSignParam(String path) {
        if(TextUtils.isEmpty(path)){
            return "";
        }
        String[] pathArray = path.split("/");
        if (pathArray.length > 0) {
            for (String p:pathArray) {
                if (!TextUtils.isEmpty(p) && p.startsWith("SignParam=")) {
                    return p;
                }
            }
        }
        return "";
    }



    public static String normalizeBody(String body) {
        return normalizeJson(body);
    }

    /**
     * 将body的json参数与url参数合并后签名
     */
    public static String signQueryAndBody(String query, String body, boolean forceSign, String src) {
        // A body that is not a JSON object is ignored, so only the query pairs are signed; nested
        // objects are flattened to their JSON text and other values are kept as they are.
        Map<String, Object> params = new HashMap<>();

        //系列化body参数
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (jsonObject.get(key) != null && jsonObject.get(key) instanceof JSONObject) {
                    params.put(key, jsonObject.get(key).toString());
                } else {
                    params.put(key, jsonObject.get(key));
                }
            }
        } catch (JSONException e) {
        }

        //系列化url参数
        params.putAll(parseQuery(URLDecoder.decode(query)));

        // The array follows HashMap order, so createSign receives the pairs in no fixed order; the
        // array is null when both body and query add nothing.
        String[][] data = toPairArray(params);
        // Without a device id no signature is computed, and the literal string "empty" is returned
        // instead.
        if (TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
            return "empty";
        } else {
            // forceSign is inverted to form createSign's src-enable flag.
            boolean isSrcEnable = !forceSign;
            return SignCreator.createSign(data, isSrcEnable, src);
        }
    }

    /**
     * Returns null for a null or empty map; each value becomes text through String.valueOf, so a
     * null value becomes "null".
     */
    public static String[][] toPairArray(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        String[][] data = new String[params.size()][2];
        int i = 0;
        Set<String> set = params.keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = String.valueOf(params.get(key));
            data[i][0] = key;
            data[i][1] = value;
            i++;
        }
        return data;
    }

    /**
     * Splits on & and then on =, taking the text between the first and second = as the value. Keys
     * without a value map to "", e.g. a=1&b&c= gives a→1, b→"" and c→"", because split drops the
     * trailing empty piece. A later duplicate key replaces an earlier one.
     */
    public static Map<String, Object> parseQuery(String query) {
        Map<String, Object> map = new HashMap<>();
        if (query == null) {
            return map;
        }
        String[] pairs = query.split("[&]");
        for (String pair : pairs) {
            String[] keyValuePair = pair.split("[=]");
            if (keyValuePair.length > 1) {
                map.put(keyValuePair[0], keyValuePair[1]);
            } else {
                String str = keyValuePair[0];

                if (str != "") {
                    map.put(str, "");
                }
            }
        }
        return map;
    }


    /**
     * GET 请求的 body 按 json 参数签名，其他请求将排序后的 body 整体作为「body」参数签名
     *
     * @return 签名值
     */
    public static String signRequest(String query, String body, HttpMethod method, boolean forceSign, String sig) {
        Map<String, Object> params = new HashMap<>();

        // A null or empty body adds nothing, which leaves only the query pairs.
        if (!TextUtils.isEmpty(body)) {
            body = body.trim();
            //系列化body参数
            if (method == HttpMethod.GET) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    Iterator it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (jsonObject.get(key) != null && jsonObject.get(key) instanceof JSONObject) {
                            params.put(key, jsonObject.get(key).toString());
                        } else {
                            params.put(key, jsonObject.get(key));
                        }
                    }
                } catch (JSONException e) {
                }
            } else {
                // Non-GET bodies are signed as a single "body" value. normalizeBody sorts the JSON
                // keys so that field order does not change the signature, and trimmed non-JSON
                // text is signed as it is.
                params.put("body", normalizeBody(body));
            }
        }

        //系列化url参数
        params.putAll(parseQuery(URLDecoder.decode(query)));

        String[][] data = toPairArray(params);
        if (TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
            return "empty";
        } else {
            boolean isSrcEnable = !forceSign;
            return SignCreator.createSign(data, isSrcEnable, sig);
        }
    }

    /**
     * Returns null or empty input, and any text that does not parse as a JSON object, unchanged.
     */
    public static String normalizeJson(String body) {
        if (TextUtils.isEmpty(body)) {
            return body;
        }
        try {
            JSONObject bodyObj = new JSONObject(body);

            return sortJsonKeys(bodyObj).toString();
        } catch (Exception e) {
        }
        return body;
    }

    /**
     * Rebuilds the object with its keys put in ascending String.compareTo order, recursing into
     * nested objects. Arrays and other values are copied untouched, so objects inside arrays keep
     * their key order. If reading a key throws, the original object is returned.
     */
    public static JSONObject sortJsonKeys(JSONObject jsonObject) {
        List<SortedParam> params = new ArrayList<>();

        try {
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                SortedParam sp = new SortedParam();
                sp.key = key;
                if (jsonObject.get(key) != null && jsonObject.get(key) instanceof JSONObject) {
                    sp.value = sortJsonKeys((JSONObject) jsonObject.get(key));
                } else {
                    sp.value = jsonObject.get(key);
                }
                params.add(sp);
            }
        } catch (Exception e) {
            return jsonObject;
        }

        Collections.sort(params, new Comparator<SortedParam>() {
            @Override
            public int compare(SortedParam o1, SortedParam o2) {
                return o1.key.compareTo(o2.key);
            }
        });

        JSONObject jsonObject1 = new JSONObject();

        for (SortedParam sp : params) {
            try {
                jsonObject1.put(sp.key, sp.value);
            } catch (JSONException e) {
            }
        }
        return jsonObject1;
    }

    /**
     * Holds one key and its value, which may be an already sorted nested object, while the keys
     * are sorted.
     */
    public static class SortedParam {
        public Object value;
        public String key;
    }
}
