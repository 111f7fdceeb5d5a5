/*
 * Declares a card reader contract: setup, reads from settings, an NFC tag or an intent reported
 * through a ReadCallback, retry and logging switches, and stop and release.
 */
package card.reader;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import app.device2.ReadRequest;
import u50.CardEventListener;
import u50.ClientSettings;
import u50.ReadCallback;

public interface CardReader {

    void startReading(ClientSettings settings, ReadCallback callback);
    /**
     * The only read call here that returns its result directly instead of through a ReadCallback.
     */
    String readData(ReadRequest request);
    void readTag(Tag tag, ReadCallback callback);
    void handleIntent(Intent intent, ReadCallback callback);

    boolean hasCapability(int capability);

    void setVerbose(boolean enabled);
    void setLogEnabled(boolean enabled);
    void setCacheEnabled(boolean enabled);

    void bindContext(Context context);
    void init(Context context, int options);

    void setListener(CardEventListener listener);

    void setTimeout(int timeout);
    void setRetryCount(int count);
    void setAutoRetry(boolean auto);

    void stop();
    void release();

    String getVersion();
}
