package routing;

import com.didi.hawiinav.http.RequestSigner;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;

import navi.ui.RouteParams;

import navi.traffic.TokenSource;

public class TokenRouteParams extends RouteParams {
    public TokenSource tokenSource;

    public String appendToken(String url) {
        // Signing runs only when the url is non-null and the encryption flag is on; otherwise the url
        // is returned unchanged.
        if (url != null && HostConstant.ISENCRYPT) {
            // Sign the request line, route host, url and user agent
            StringBuffer sb = new StringBuffer();
            sb.append("GET\n");
            sb.append(HostConstant.getROUTE_SERVER());
            sb.append("\n");
            sb.append(url);
            sb.append("\n");
            // The colon after User-Agent is a full-width character and part of the signed bytes,
            // so changing it changes the signature.
            sb.append("User-Agent：");
            sb.append(MapUtil.getUserAgent());
            sb.append("\n");
            String tokens = sb.toString();
            // getBytes uses the platform default charset, and the signature replaces any earlier
            // extraData.
            this.extraData = RequestSigner.sign(tokens.getBytes());
            url = "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
        }
        return url;
    }
}
