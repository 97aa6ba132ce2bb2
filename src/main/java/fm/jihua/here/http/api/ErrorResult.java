/*
 * Error body from the server, with its message and an error type string.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class ErrorResult {
    @SerializedName("error")
    public String error;
    @SerializedName("type")
    public String type;
}
