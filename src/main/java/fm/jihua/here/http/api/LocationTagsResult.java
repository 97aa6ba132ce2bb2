package fm.jihua.here.http.api;

import com.d.a.a.c_2;

import java.util.ArrayList;

/**
 * Paged result. locationTags starts as an empty list rather than null.
 */
public class LocationTagsResult extends BaseResult{
    @c_2(a = "current_page")
    public int currentPage;

    @c_2(a = "total_pages")
    public int totalPages;

    @c_2(a = "location_tags")
    public ArrayList<LocationTag> locationTags = new ArrayList<LocationTag>();
}
