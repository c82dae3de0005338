/*
 * Reuses the GET builder's fields to build a HEAD request.
 */
package com.bridezo.wuxi.net.okhttp.builder;

import com.bridezo.wuxi.net.okhttp.request.OtherRequest;
import com.bridezo.wuxi.net.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        // Passes the method name HEAD with the inherited url, tag, params, headers and id.
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers,id).build();
    }
}
