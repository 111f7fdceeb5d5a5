package safety.media;

import android.content.Context;
import android.nfc.NfcAdapter;

/** Whether the device can read cards by NFC now: it has NFC and NFC is on. */
public class NfcUtil {

    public static boolean isSupported(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
