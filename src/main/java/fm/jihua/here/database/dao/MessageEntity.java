/*
 * Holds one message's data (ids, sender nickname and avatar, kind, text, image and link) as a
 * plain bean that can also travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must stay in step: CREATOR calls that constructor, which reads the fields
 * back in exactly the order they were written.
 */
package fm.jihua.here.database.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageEntity implements Parcelable {

    private Long messageId;
    private Long userId;
    private String nickname;
    private String avatar;
    private Integer kind;
    private String text;
    private String image;
    private String link;

    /**
     * Leaves every field null; the boxed Long and Integer types let any field be absent.
     */
    public MessageEntity() {
    }

    public MessageEntity(Long messageId, Long userId, String nickname, String avatar, Integer kind, String text, String image, String link) {
        this.messageId = messageId;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.kind = kind;
        this.text = text;
        this.image = image;
        this.link = link;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    /**
     * Returning 0 declares no special contents such as file descriptors, since every field is a
     * boxed number or a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so a null messageId, userId or kind
        // comes back as null. Order is the contract: if the two Long writes were swapped,
        // messageId 5 and userId 9 would come back as messageId 9 and userId 5 with no error.
        dest.writeValue(this.messageId);
        dest.writeValue(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeValue(this.kind);
        dest.writeString(this.text);
        dest.writeString(this.image);
        dest.writeString(this.link);
    }

    /**
     * Protected, so outside code goes through CREATOR; the casts match the boxed types that
     * writeValue wrote.
     */
    protected MessageEntity(Parcel in) {
        this.messageId = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.kind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
        this.image = in.readString();
        this.link = in.readString();
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        public MessageEntity createFromParcel(Parcel source) {
            return new MessageEntity(source);
        }

        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };
}
