package base;

import android.util.Log;

/** Whether a collection flow's process runs; closed when the flow reports its result. */
public class ProcessController {
    private static final ProcessController INSTANCE = new ProcessController();
    private volatile boolean open = true;

    public static ProcessController getInstance() {
        return INSTANCE;
    }

    public void close() {
        if (open) Log.i("ProcessController", "collection process closed");
        open = false;
    }
}
