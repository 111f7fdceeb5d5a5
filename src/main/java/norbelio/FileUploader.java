/*
 * A TransferRequest subclass that collects files and a result listener. addFile appends a
 * FileWrapper to the inherited fileWrappers list, and each call adds one more entry.
 */
package norbelio;

import android.content.Context;

import com.anbase.downup.trans.TransferRequest;
import com.anbase.downup.uploads.FileWrapper;

public class FileUploader extends TransferRequest {

    public interface ResultListener {
        void onResult(final String result);
    }

    public ResultListener resultListener;

    public FileUploader(final Context context, final String url) {
        // The constant 1 is passed through unchanged to TransferRequest.
        super(context, url, 1);
    }

    public void addFile(final String path, final String contentType, final String paramName, final String fileName) {
        // The order of arguments is rearranged here: contentType and paramName change places when
        // they reach FileWrapper.
        fileWrappers.add(new FileWrapper(path, paramName, contentType, fileName));
    }

    public void setResultListener(final ResultListener resultListener) {
        this.resultListener = resultListener;
    }


}
