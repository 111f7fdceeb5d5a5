package app.guide;

/**
 * Starts one guide step over its controller (the step's view, progress and presenter).
 */
public abstract class BaseGuideStarter {
    protected final GuideController host;

    protected BaseGuideStarter(GuideController controller) {
        this.host = controller;
    }

    public abstract void start();
}
