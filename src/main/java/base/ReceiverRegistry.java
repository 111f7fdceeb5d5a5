package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

import dradarix.AppContextHolder;

/** Listens once per process for NFC being turned on or off, which the card pages read. */
public class ReceiverRegistry {
    private static BroadcastReceiver receiver;
    public static volatile int nfcState = -1;

    public static synchronized void register() {
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                nfcState = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, -1);
            }
        };
        AppContextHolder.getAppContext().registerReceiver(receiver,
                new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED), Context.RECEIVER_NOT_EXPORTED);
    }
}
