/*
 * Acts as Retrofit's HTTP Client on top of OkHttp. Each Retrofit Request is translated into an
 * OkHttp request, run synchronously on the calling thread, and the OkHttp response is translated
 * back. createRequest carries over the method, URL, headers and body. parseResponse returns the
 * URL, status, reason message, headers and body. The no-argument constructor builds an
 * OkHttpClient with a 15-second connect timeout and a 20-second read timeout; the other
 * constructor accepts any preconfigured client.
 */
package fm.jihua.here.http;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class ApiClient implements Client {

    private final OkHttpClient client;

    public ApiClient() {
        this(createDefaultClient());
    }

    public ApiClient(OkHttpClient client) {
        this.client = client;
    }

    private static OkHttpClient createDefaultClient() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        return client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Blocks until a response arrives; an IOException from the call propagates to Retrofit
        // unchanged.
        return parseResponse(client.newCall(createRequest(request)).execute());
    }

    static com.squareup.okhttp.Request createRequest(Request request) {
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder()
                .url(request.getUrl())
                .method(request.getMethod(), createRequestBody(request.getMethod(), request.getBody()));
        List<Header> headers = request.getHeaders();
        for (int i = 0, size = headers.size(); i < size; i++) {
            Header header = headers.get(i);
            String value = header.getValue();
            // A null header value is sent as an empty string rather than dropped, so every
            // Retrofit header is passed on to OkHttp.
            if (value == null) {
                value = "";
            }
            builder.addHeader(header.getName(), value);
        }
        return builder.build();
    }

    static Response parseResponse(com.squareup.okhttp.Response response) throws IOException {
        return new Response(response.request().urlString(), response.code(), response.message(),
                createHeaders(response.headers()), createResponseBody(response.body()));
    }

    private static RequestBody createRequestBody(String method, TypedOutput body) {
        if (body == null) {
            // OkHttp rejects POST, PUT and PATCH without a body, so these methods get an empty
            // body. Methods such as GET or DELETE get none.
            if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
                return RequestBody.create(null, new byte[0]);
            }
            return null;
        }
        // The TypedOutput is wrapped, with its own MIME type parsed as the OkHttp media type.
        return new TypedOutputRequestBody(MediaType.parse(body.mimeType()), body);
    }

    private static TypedInput createResponseBody(ResponseBody body) throws IOException {
        // Only an exact length of 0 yields a null body. An unknown length, reported as -1, is
        // still wrapped.
        if (body.contentLength() == 0) {
            return null;
        }
        return new ResponseBodyTypedInput(body);
    }

    private static List<Header> createHeaders(Headers headers) {
        int size = headers.size();
        // Headers are copied in order with one entry per value, so a repeated name stays repeated.
        List<Header> headerList = new ArrayList<Header>(size);
        for (int i = 0; i < size; i++) {
            headerList.add(new Header(headers.name(i), headers.value(i)));
        }
        return headerList;
    }
}
