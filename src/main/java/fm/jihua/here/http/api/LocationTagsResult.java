/*
 * One page of location tags with paging counters, the list starting empty rather than null.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationTagsResult extends BaseResult{
    @SerializedName("current_page")
    public int currentPage;

    @SerializedName("total_pages")
    public int totalPages;

    @SerializedName("location_tags")
    public ArrayList<LocationTag> locationTags = new ArrayList<LocationTag>();
}
