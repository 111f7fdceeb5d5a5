/*
 * Declares two parameter key strings, three scene type codes in a source-only annotation, and
 * calls to enable scene handling or launch a scene.
 */
package app.serving;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SceneParams {
	String KEY_SCENE = "params_scene";
	String KEY_MESSAGE = "params_msg";
	
	@Retention(RetentionPolicy.SOURCE)
	@interface SceneType {
		int TYPE_ONE = 1;
		int TYPE_TWO = 2;
		int TYPE_THREE = 3;
	}

	void setEnabled(boolean enabled);

	void launch(Context context, int type, String title, String content);
}
