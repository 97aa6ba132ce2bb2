/*
 * Presents a Retrofit TypedOutput as an OkHttp RequestBody, so bodies built by Retrofit can be
 * sent through OkHttp.
 */
package fm.jihua.here.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import retrofit.mime.TypedOutput;

final class TypedOutputRequestBody extends RequestBody {
  final MediaType contentType;
  final TypedOutput output;

  TypedOutputRequestBody(MediaType contentType, TypedOutput output) {

    this.contentType = contentType;
    this.output = output;
  }

  @Override public MediaType contentType() {
    // Returns the type given to the constructor, not output.mimeType().
    return contentType;
  }

  @Override public void writeTo(okio.BufferedSink sink) throws IOException {

    // The TypedOutput writes into the sink through the sink's OutputStream view.
    output.writeTo(sink.outputStream());
  }

  /**
   * The length comes straight from the output; OkHttp reads -1 as unknown.
   */
  @Override public long contentLength() { return output.length(); }
}
