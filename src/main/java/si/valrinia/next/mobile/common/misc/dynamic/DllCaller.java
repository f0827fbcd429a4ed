/*
 * Posts a form-service request. The request is serialized to JSON and sent to the service address
 * followed by the given method name, with the session ticket and the selected company and year as
 * headers, and the response body comes back as text decoded with the default encoding. Each call
 * builds its own client and closes it in a finally block, so no connection state is kept between
 * calls.
 */
package si.valrinia.next.mobile.common.misc.dynamic;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.structs.DllRequest;

public class DllCaller {
    private IBiroNext biroNext;

    public DllCaller(IBiroNext biroNext) {
        this.biroNext = biroNext;
    }

    /**
     * Network and read failures propagate as IOException after the client has been closed.
     */
    public String callDll(DllRequest dllRequest, String method) throws IOException {
        String result = null;

        CloseableHttpClient client = HttpClientBuilder.create().build();
        try {
            HttpPost post = createHttpPostForDLL(dllRequest, method);
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            result = IOUtils.toString(entity.getContent(), GGlobals.DEFAULT_ENCODING);
        } finally {
            // Closing the client releases its connections and the response stream.
            client.close();
        }

        return result;
    }

    private HttpPost createHttpPostForDLL(DllRequest dllRequest, String method) {
        // For example, method "End" posts to HTTP_DLL_ADDRESS followed by End.
        HttpPost post = new HttpPost(GGlobals.HTTP_DLL_ADDRESS + method);

        StringEntity params = new StringEntity(
                GSerialization.serialize(dllRequest), GGlobals.DEFAULT_ENCODING);
        params.setContentType("application/json");
        post.addHeader("content-type", "application/json;charset=UTF-8");
        post.setEntity(params);
        post = setPostTicket(post);

        return post;
    }

    /**
     * Each header is set only when its value is non-null and carries that value serialized by
     * GSerialization; getBiro() itself must be non-null.
     */
    private HttpPost setPostTicket(HttpPost post) {
        if (biroNext.getTicket() != null) {
            post.setHeader(
                    GGlobals.HTTP_HEADER_TICKET,
                    GSerialization.serialize(biroNext.getTicket()));
        }
        if (biroNext.getBiro().getSelectedCompany() != null) {
            post.setHeader(
                    GGlobals.HTTP_HEADER_COMPANY,
                    GSerialization.serialize(biroNext.getBiro().getSelectedCompany()));
        }
        if (biroNext.getBiro().getSelectedCompanyYear() != null) {
            post.setHeader(
                    GGlobals.HTTP_HEADER_COMPANY_YEAR,
                    GSerialization.serialize(biroNext.getBiro().getSelectedCompanyYear()));
        }

        return post;
    }
}
