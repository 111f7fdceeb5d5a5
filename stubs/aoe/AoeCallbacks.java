package aoe;

/** Stand-in for the on-device inference SDK's (AOE) callbacks: the answer of a model check. */
public final class AoeCallbacks {
    private AoeCallbacks() {
    }

    public interface ModelCheckListener {
        /** True when the model is there to be used. */
        void onResult(boolean openTCN);
    }
}
