/*
 * Builds a POST whose body depends on the files: with none, the params go into a url-encoded form
 * body; otherwise into a multipart/form-data body with one part per param followed by one part per
 * file. The base class has already set url, tag and headers on the builder, so only the body is
 * added here.
 */
package com.bridezo.wuxi.net.okhttp.request;

import com.bridezo.wuxi.net.okhttp.builder.PostFormBuilder.FileInput;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of form fields, or multipart/form-data when files are added.
 */
public class PostFormRequest extends OkHttpRequest {
    private List<FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        // A null or empty file list both take the form path; a null params map then yields an
        // empty form body.
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (FileInput file : files) {
                // Every file is sent as application/octet-stream whatever its real type, under its
                // form key with the given filename.
                multipart.addFormDataPart(file.key, file.filename,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.file));
            }
            body = multipart.build();
        }
        return builder.post(body).build();
    }
}
