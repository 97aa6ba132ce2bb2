/*
 * Presents an OkHttp ResponseBody as Retrofit's TypedInput, so Retrofit converters can read
 * responses that OkHttp fetched.
 */
package fm.jihua.here.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

import retrofit.mime.TypedInput;

final class ResponseBodyTypedInput implements TypedInput {
  final ResponseBody body;

  ResponseBodyTypedInput(ResponseBody body) {

    this.body = body;
  }

  @Override public String mimeType() {
    MediaType mediaType = body.contentType();
    // A body without a content type reports a null MIME type.
    return mediaType == null ? null : mediaType.toString();
  }

  /**
   * An unknown length, or a length lookup that fails, is reported as -1.
   */
  @Override public long length() { try { return body.contentLength(); } catch (IOException e) { return -1; } }

  @Override public InputStream in() throws IOException { return body.byteStream(); }
}
