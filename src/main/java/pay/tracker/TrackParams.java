package pay.tracker;

/**
 * The values every event of one payment carries: the pay token, the transaction id and the scheme.
 */
public class TrackParams {
    public final String token;
    public final String trxId;
    public final String scheme;

    public TrackParams(String token, String trxId, String scheme) {
        this.token = token;
        this.trxId = trxId;
        this.scheme = scheme;
    }
}
