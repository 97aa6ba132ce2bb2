package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * Does not extend BaseResult, so it has no notice field.
 */
public class ErrorResult {
    @c_2(a = "error")
    public String error;
    @c_2(a = "type")
    public String type;
}
