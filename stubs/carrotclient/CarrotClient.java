package carrotclient;

import carrotcore.OrangePresenter;

/** Stand-in for the network SDK's client: holds the setup it was started with. */
public enum CarrotClient {
    INSTANCE;

    private volatile OrangePresenter presenter;

    public void init(OrangePresenter presenter) {
        this.presenter = presenter;
    }

    public OrangePresenter getPresenter() {
        return presenter;
    }
}
