package widget;

/** The steps of a guide page that its dialogs' buttons take. */
public class GuideStateMachine {

    /** A step that a dialog's button takes when tapped. */
    public interface GuideStep {
        void onClick();
    }
}
