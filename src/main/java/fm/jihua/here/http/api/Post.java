/*
 * Post model that Gson fills from JSON and that travels between components as a Parcelable. It
 * nests Image, Color, LocationTag, KeyLocation, Topic and User objects, and holds comment and vote
 * counters plus two flags. As a PostItem it exposes its id. Every instance reports itself as a
 * post: isPost is constant true, and getType is constant Type.post.
 */
package fm.jihua.here.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Post implements PostItem, Parcelable {

    /**
     * Each constant carries a plural string, read through getValue; post maps to "posts" and
     * comment to "comments".
     */
    public enum Type {
        post("posts"),
        comment("comments");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public long createdAt;
    /**
     * Starts as an empty list, so a Post built by the no-argument constructor never has a null
     * list. Gson replaces it whenever the JSON carries the images key.
     */
    @SerializedName("images")
    public ArrayList<Image> images = new ArrayList<Image>();
    @SerializedName("name")
    public String name;
    @SerializedName("name_color")
    public Color nameColor;
    @SerializedName("location_tag")
    public LocationTag locationTag;
    @SerializedName("key_location")
    public KeyLocation keyLocation;
    @SerializedName("topic")
    public Topic topic;
    @SerializedName("user")
    public User user;
    @SerializedName("comments_count")
    public int commentsCount;
    @SerializedName("favorable_votes_count")
    public int favorableVotesCount;
    @SerializedName("opposed_votes_count")
    public int opposedVotesCount;
    @SerializedName("vote_status")
    public int voteStatus;
    @SerializedName("is_operable")
    public boolean isOperable;
    @SerializedName("is_topic")
    public boolean isTopic;
    @SerializedName("avatar_url")
    public String avatarUrl;

    public Post() {
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Constant true for every Post; getType below likewise always returns Type.post.
     */
    public boolean isPost() {
        return true;
    }

    public Type getType() {
        return Type.post;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeLong(this.createdAt);
        // writeTypedList writes an item count before the items, or -1 for a null list.
        // createTypedArrayList turns -1 back into null.
        dest.writeTypedList(this.images);
        dest.writeString(this.name);
        // Each nested Parcelable is written with its class name. A null field is written as null
        // and comes back as null from readParcelable.
        dest.writeParcelable(this.nameColor, 0);
        dest.writeParcelable(this.locationTag, 0);
        dest.writeParcelable(this.keyLocation, 0);
        dest.writeParcelable(this.topic, 0);
        dest.writeParcelable(this.user, 0);
        dest.writeInt(this.commentsCount);
        dest.writeInt(this.favorableVotesCount);
        dest.writeInt(this.opposedVotesCount);
        dest.writeInt(this.voteStatus);
        // Each boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(isOperable ? (byte) 1 : (byte) 0);
        dest.writeByte(isTopic ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatarUrl);
    }

    /**
     * Reads must follow writeToParcel's order exactly. For example, swapping the commentsCount and
     * favorableVotesCount reads would silently exchange the two counts without any error.
     */
    protected Post(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.createdAt = in.readLong();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.name = in.readString();
        // Each readParcelable is given the nested class's loader, so the named class and its
        // CREATOR can be found.
        this.nameColor = in.readParcelable(Color.class.getClassLoader());
        this.locationTag = in.readParcelable(LocationTag.class.getClassLoader());
        this.keyLocation = in.readParcelable(KeyLocation.class.getClassLoader());
        this.topic = in.readParcelable(Topic.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.commentsCount = in.readInt();
        this.favorableVotesCount = in.readInt();
        this.opposedVotesCount = in.readInt();
        this.voteStatus = in.readInt();
        this.isOperable = in.readByte() != 0;
        this.isTopic = in.readByte() != 0;
        this.avatarUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Post objects and arrays; Post values inside events and
     * extras are restored through it.
     */
    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
