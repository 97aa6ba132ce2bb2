/*
 * Enumerates four share destinations; ordinals follow declaration order.
 */
package fm.jihua.here.post;

public enum ShareTarget {
    wechatFriends,
    wechatTimeLine,
    qqFriends,
    qqZone
}
