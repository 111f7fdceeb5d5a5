package app.device2;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

import card.reader.CardReader;
import u50.CardEventListener;
import u50.ClientSettings;
import u50.ReadCallback;
import u50.ReaderDelegate;

/**
 * Makes the app's card readers: each is the eID SDK's reader, started with the given parameters,
 * behind the CardReader contract.
 */
public final class ReaderProvider {

    private static final ReaderProvider INSTANCE = new ReaderProvider();

    public static ReaderProvider getInstance() {
        return INSTANCE;
    }

    public CardReader createReader(EidlinkInitParams params, ReaderDelegate delegate) {
        delegate.configure(params);
        return new DelegateReader(delegate);
    }

    /** Hands each call to the SDK's reader; the switches the SDK has no use for are kept only. */
    private static final class DelegateReader implements CardReader {
        private final ReaderDelegate delegate;
        private boolean verbose;
        private boolean logEnabled;
        private boolean cacheEnabled;
        private int timeout;
        private int retryCount;
        private boolean autoRetry;

        DelegateReader(ReaderDelegate delegate) {
            this.delegate = delegate;
        }

        public void startReading(ClientSettings settings, ReadCallback callback) {
            delegate.startReading(settings, callback);
        }

        public String readData(ReadRequest request) {
            return delegate.readData(request);
        }

        public void readTag(Tag tag, ReadCallback callback) {
            delegate.readTag(tag, callback);
        }

        public void handleIntent(Intent intent, ReadCallback callback) {
            delegate.handleIntent(intent, callback);
        }

        public boolean hasCapability(int capability) {
            return delegate.hasCapability(capability);
        }

        public void setVerbose(boolean enabled) {
            verbose = enabled;
        }

        public void setLogEnabled(boolean enabled) {
            logEnabled = enabled;
        }

        public void setCacheEnabled(boolean enabled) {
            cacheEnabled = enabled;
        }

        public void bindContext(Context context) {
            delegate.init(context, 0);
        }

        public void init(Context context, int options) {
            delegate.init(context, options);
        }

        public void setListener(CardEventListener listener) {
            delegate.setListener(listener);
        }

        public void setTimeout(int value) {
            timeout = value;
        }

        public void setRetryCount(int count) {
            retryCount = count;
        }

        public void setAutoRetry(boolean auto) {
            autoRetry = auto;
        }

        public void stop() {
            delegate.stop();
        }

        public void release() {
            delegate.release();
        }

        public String getVersion() {
            return delegate.getVersion();
        }
    }
}
