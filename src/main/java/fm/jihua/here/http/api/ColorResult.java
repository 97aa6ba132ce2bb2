/*
 * Response listing the name colors returned by the server, empty when the key is missing.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ColorResult extends BaseResult {

    @SerializedName("name_colors")
    public ArrayList<Color> nameColors = new ArrayList<Color>();

}
