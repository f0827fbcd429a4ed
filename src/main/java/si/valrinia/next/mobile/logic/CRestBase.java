/*
 * Sends POST requests to a REST service on an AsyncTask and hands each reply to a subclass PostEnd
 * override. Each Post method picks one of six modes, naming the request body (none, a JSON string
 * or a stream) and the reply kind (JSON text or raw bytes). The mode sets the Accept and
 * Content-type headers, the entity and which PostEnd overload runs. Every request also carries the
 * custom header map and, when set, the session ticket, selected company and company year from
 * IBiroNext. Subclasses must override the PostEnd overload their modes reach.
 */
package si.valrinia.next.mobile.logic;

import android.os.AsyncTask;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.InputStreamEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import si.valrinia.next.mobile.common.conversion.GSerialization;
import si.valrinia.next.mobile.common.logic.IBiroNext;
import si.valrinia.next.mobile.common.misc.GGlobals;
import si.valrinia.next.mobile.common.misc.ICallback;

public abstract class CRestBase {

    private String address;
    /**
     * Applied after the mode's Accept and Content-type, so an entry with either name replaces the
     * mode's value; a LinkedHashMap keeps entries in insertion order.
     */
    private Map<String, String> headers;

    private IBiroNext biroNext;

    public CRestBase(IBiroNext biroNext, String address) {
        this.biroNext = biroNext;

        // The request URL is this address followed directly by the method name, with no separator
        // added. A path of "Users/" and method "List" gives HTTP_BASE_ADDRESS + "Users/List".
        this.address = GGlobals.HTTP_BASE_ADDRESS + address;
        this.headers = new LinkedHashMap<>();
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    protected void PostNullJson(String method, ICallback callback) {
        // Each call builds and executes a new task, since an AsyncTask instance runs only once;
        // the reply arrives later on the main thread.
        new CRestExecutorPost(address, method, ERestExecutorMode.POST_NULL_JSON, callback).execute();
    }

    protected void PostNullStream(String method, ICallback callback) {
        new CRestExecutorPost(address, method, ERestExecutorMode.POST_NULL_STREAM, callback).execute();
    }

    protected void PostJsonJson(String method, String data, ICallback callback) {
        new CRestExecutorPost(address, method, ERestExecutorMode.POST_JSON_JSON, data, callback).execute();
    }

    protected void PostJsonStream(String method, String data, ICallback callback) {
        new CRestExecutorPost(address, method, ERestExecutorMode.POST_JSON_STREAM, data, callback).execute();
    }

    /**
     * The context object is serialized into the resources header, and the stream becomes the
     * request body.
     */
    protected void PostStreamJson(String method, Object context, InputStream data, ICallback callback) {
        new CRestExecutorPost(address, method, ERestExecutorMode.POST_STREAM_JSON, context, data, callback).execute();
    }

    protected void PostStreamStream(String method, Object context, InputStream data, ICallback callback) {
        new CRestExecutorPost(address, method, ERestExecutorMode.POST_STREAM_STREAM, context, data, callback).execute();
    }

    /**
     * The base versions throw; the exception is caught and printed in onPostExecute, so the
     * callback is then never called.
     */
    protected boolean PostEnd(String method, String data, ICallback callback) {
        throw new UnsupportedOperationException();
    }

    protected boolean PostEnd(String method, String context, byte[] data, ICallback callback) {
        throw new UnsupportedOperationException();
    }

    /**
     * Names follow POST_<request body>_<reply kind>.
     */
    private enum ERestExecutorMode {
        POST_NULL_JSON,
        POST_NULL_STREAM,
        POST_JSON_JSON,
        POST_JSON_STREAM,
        POST_STREAM_JSON,
        POST_STREAM_STREAM
    }

    /**
     * Holds one request's parameters; only the fields its constructor takes are set, and the rest
     * stay null.
     */
    private class CRestExecutorPost extends AsyncTask<Void, Void, List<Object>> {

        // region Fields

        private String _address;
        private String _method;
        private ERestExecutorMode _mode;
        private String _dataString;
        private InputStream _dataStream;
        private Object _contextStream;
        private ICallback _callback;

        // endregion

        // region Constructors

        CRestExecutorPost(String address, String method, ERestExecutorMode mode, ICallback callback) {
            this._mode = mode;
            this._address = address;
            this._method = method;
            this._callback = callback;
        }

        CRestExecutorPost(String address, String method, ERestExecutorMode mode, String data, ICallback callback) {
            this._mode = mode;
            this._address = address;
            this._method = method;
            this._callback = callback;

            this._dataString = data;
        }

        CRestExecutorPost(String address, String method, ERestExecutorMode mode, Object context, InputStream data, ICallback callback) {
            this._mode = mode;
            this._address = address;
            this._method = method;
            this._callback = callback;

            this._contextStream = context;
            this._dataStream = data;
        }

        // endregion

        // region Overrides

        @Override
        protected List<Object> doInBackground(Void... param) {
            String http_response_context_stream = null;
            ByteArrayOutputStream http_response_data_stream = null;

            HttpParams httpParams = new BasicHttpParams();
            // Allows 10 seconds to connect and 120 seconds between reads, so slow replies of large
            // bodies can still complete.
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 120000);

            HttpClient http_client = new DefaultHttpClient(httpParams);
            HttpPost http_post = new HttpPost(_address + _method);
            // Mode and custom headers are set first; the session headers below are added after
            // them.
            setHeaders(http_post);

            // Each session value is serialized by GSerialization into its own header and left out
            // when null; getBiro may create the CBiro here on the background thread.
            if (biroNext.getTicket() != null) {
                http_post.setHeader(GGlobals.HTTP_HEADER_TICKET, GSerialization.serialize(biroNext.getTicket()));
            }

            if (biroNext.getBiro().getSelectedCompany() != null) {
                http_post.setHeader(GGlobals.HTTP_HEADER_COMPANY, GSerialization.serialize(biroNext.getBiro().getSelectedCompany()));
            }

            if (biroNext.getBiro().getSelectedCompanyYear() != null) {
                http_post.setHeader(GGlobals.HTTP_HEADER_COMPANY_YEAR, GSerialization.serialize(biroNext.getBiro().getSelectedCompanyYear()));
            }

            try {
                // The two NULL modes send no entity at all.
                switch (_mode) {
                    case POST_NULL_JSON:
                    case POST_NULL_STREAM:
                        break;
                    default:
                        HttpEntity request_entity = null;
                        switch (_mode) {
                            case POST_JSON_JSON:
                            case POST_JSON_STREAM:
                                request_entity = new StringEntity(_dataString, "UTF-8");
                                break;
                            case POST_STREAM_JSON:
                            case POST_STREAM_STREAM:
                                // The context goes in a header because the body holds the raw
                                // stream; URL-encoding lets serialized text fit in a header value.
                                if (_contextStream != null) {
                                    http_post.setHeader(GGlobals.HTTP_HEADER_RESOURCES, URLEncoder.encode(GSerialization.serialize(_contextStream), "UTF-8"));
                                }

                                request_entity = new InputStreamEntity(_dataStream);
                                break;
                        }

                        http_post.setEntity(request_entity);
                        break;
                }
            } catch (Exception ex) {
                // A failure here is only printed, and the POST is still sent without the entity
                // that failed to build.
                ex.printStackTrace();
            }

            try {
                HttpResponse http_response = http_client.execute(http_post);

                // On a non-200 status the body is printed, and an HttpException carrying the
                // method, code and reason phrase, one per line, is thrown. It is caught below, so
                // the data stream stays null and the callback receives null.
                if (http_response.getStatusLine().getStatusCode() != 200) {
                    String responseString = EntityUtils.toString(http_response.getEntity(), "UTF-8");

                    System.out.println("The following is the body of the Http response.");
                    System.out.println(responseString);

                    System.out.println("The following is the status code and reason phrase of the Http response.");
                    throw new HttpException(_method + "\n" + http_response.getStatusLine().getStatusCode() + "\n" + http_response.getStatusLine().getReasonPhrase());
                }

                // Created only after a 200 status, so a null stream marks a failed request. A
                // failure while reading the body after this point leaves a non-null stream that
                // may be partial.
                http_response_data_stream = new ByteArrayOutputStream();
                Header header = http_response.getFirstHeader(GGlobals.HTTP_HEADER_RESOURCES);

                if (header != null) {
                    // Decodes the reply's resources header, mirroring the URL-encoding used on the
                    // request side.
                    http_response_context_stream = URLDecoder.decode(header.getValue(), "UTF-8");
                }

                http_response.getEntity().writeTo(http_response_data_stream);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Index 0 holds the context string and index 1 the body stream; either may be null.
            return Arrays.asList(http_response_context_stream, http_response_data_stream);
        }

        @Override
        protected void onPostExecute(List<Object> http_response) {
            // Runs on the main thread with the list built by doInBackground.
            String http_response_context_stream = (String) http_response.get(0);
            ByteArrayOutputStream http_response_data_stream = (ByteArrayOutputStream) http_response.get(1);

            try {
                switch (_mode) {
                    case POST_NULL_JSON:
                    case POST_JSON_JSON:
                    case POST_STREAM_JSON:
                        // JSON modes decode the whole body as UTF-8 text, and a null stream passes
                        // on as null.
                        String s = (http_response_data_stream == null)
                                ? null
                                : new String(http_response_data_stream.toByteArray(), "UTF-8");
                        PostEnd(_method, s, _callback);
                        break;

                    case POST_NULL_STREAM:
                    case POST_JSON_STREAM:
                    case POST_STREAM_STREAM:
                        byte[] responseBytes = (http_response_data_stream != null) ? http_response_data_stream.toByteArray() : null;
                        // Stream modes pass both the decoded resources header and the raw bytes.
                        PostEnd(_method, http_response_context_stream, responseBytes, _callback);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // endregion

        // region Helpers

        private void setHeaders(HttpPost http_post) {
            switch (_mode) {
                case POST_NULL_JSON:
                case POST_JSON_JSON:
                    http_post.setHeader("Accept", "application/json");
                    http_post.setHeader("Content-type", "application/json");
                    break;
                case POST_NULL_STREAM:
                case POST_JSON_STREAM:
                    http_post.setHeader("Accept", "application/octet-stream");
                    http_post.setHeader("Content-type", "application/json");
                    break;
                case POST_STREAM_JSON:
                    http_post.setHeader("Accept", "application/json");
                    http_post.setHeader("Content-type", "application/octet-stream");
                    break;
                case POST_STREAM_STREAM:
                    http_post.setHeader("Accept", "application/octet-stream");
                    http_post.setHeader("Content-type", "application/octet-stream");
                    break;
            }

            // setHeader replaces any header of the same name, so custom entries override the
            // mode's values above.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                http_post.setHeader(entry.getKey(), entry.getValue());
            }
        }

        // endregion
    }
}
