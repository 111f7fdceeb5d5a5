package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.uploads.FileWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the upload library's transfer request: its files go to the url as one
 * multipart/form-data POST (okhttp), and the response body comes back as text.
 */
public class TransferRequest {
    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> fileWrappers = new ArrayList<>();

    public TransferRequest(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public String execute() throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (FileWrapper file : fileWrappers) {
            body.addFormDataPart(file.paramName, file.fileName,
                    RequestBody.create(MediaType.parse(file.contentType), new File(file.path)));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
            return response.body() == null ? "" : response.body().string();
        }
    }
}
