/*
 * Hides the voice view's parent when voice starts or stops and shows it again when voice ends, in
 * response to presenter callbacks; a reset leaves visibility unchanged.
 */
package pelrono;

import voice.VoiceEvent;
import voice.VoicePresenter;
import voiceview.VoiceViewHelper;

public class GuideBubbleListener implements VoicePresenter.Listener {

    @Override
    public void onVoiceStart(VoiceEvent event, int status) {
        // A null event carries no view, so the callback does nothing.
        if (event != null) {
            VoiceViewHelper.hideView(event.getVoiceViewParent());
        }
    }

    @Override
    public void onVoiceStop(VoiceEvent event) {
        if (event != null) {
            VoiceViewHelper.hideView(event.getVoiceViewParent());
        }
    }

    @Override
    public void onVoiceReset(VoiceEvent event) {

    }

    @Override
    public void onVoiceEnd(VoiceEvent event) {
        if (event != null) {
            VoiceViewHelper.showView(event.getVoiceViewParent());
        }
    }
}
