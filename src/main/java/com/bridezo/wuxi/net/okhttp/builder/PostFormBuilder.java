/*
 * Gathers form fields and file parts for a POST, then build passes them with url, headers, tag and
 * id to PostFormRequest.
 */
package com.bridezo.wuxi.net.okhttp.builder;

import com.bridezo.wuxi.net.okhttp.request.PostFormRequest;
import com.bridezo.wuxi.net.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST of form fields; with a file added it is sent as multipart.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable {
    /**
     * Unlike params, this starts as an empty list, so build never hands PostFormRequest a null
     * file list.
     */
    private List<FileInput> files = new ArrayList<>();

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        // Only records the file; no read or existence check happens here.
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        // Replaces any earlier map; later addParams calls write into the caller's map.
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        if (params == null) {
            // Created lazily and insertion-ordered, as in GetBuilder; a repeated key takes the
            // last value.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    /**
     * One file part: the form field name, the filename reported for the part, and the local file.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
