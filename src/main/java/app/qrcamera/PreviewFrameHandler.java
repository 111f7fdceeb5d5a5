/*
 * Camera preview callback that posts the next frame's bytes to a stored Handler, using the stored
 * what code.
 */
package app.qrcamera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * 把一帧预览数据交给已注册的 handler，随后解除注册
 */
public final class PreviewFrameHandler implements Camera.PreviewCallback{
	public static final String TAG = "ndeenihhtntueenrredebbguz";
	public final static int CPU_COUNT = Runtime.getRuntime().availableProcessors(); 
	public Handler handler;
	public int messageWhat;
	public long lastFrameTime;
	public int frameCount;

	public void setMessageTarget(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		Handler theHandler = handler;
		// The field is nulled before sending, so a second frame posts nothing unless
		// setMessageTarget runs again.
		handler = null;
		if(theHandler!=null) {
			// The receiver gets the frame as message.obj and the stored code as what.
			final Message message = theHandler.obtainMessage(messageWhat, data);
			message.sendToTarget();
		}
	}
}
