package fm.jihua.here.http.api;

import com.d.a.a.c_2;

import java.util.ArrayList;

/**
 * Starts as an empty list rather than null.
 */
public class ColorResult extends BaseResult {

    @c_2(a = "name_colors")
    public ArrayList<Color> nameColors = new ArrayList<Color>();

}
