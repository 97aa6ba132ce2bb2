package fm.jihua.here.http.api;

import com.d.a.a.c_2;

import java.util.ArrayList;

public class PostsResult extends BaseResult {

    @c_2(a = "posts")
    public ArrayList<Post> posts = new ArrayList<Post>();

    /**
     * Both counts default to 1, so a result that never sets them reads as a single page.
     */
    @c_2(a = "current_page")
    public int currentPage = 1;

    @c_2(a = "total_pages")
    public int totalPages = 1;

    @c_2(a = "key_location")
    public KeyLocation keyLocation;

    public ArrayList<Card> cards = new ArrayList<Card>();
}
