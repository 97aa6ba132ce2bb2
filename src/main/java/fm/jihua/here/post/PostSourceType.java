/*
 * Enumerates three post source kinds; ordinals follow declaration order.
 */
package fm.jihua.here.post;

public enum PostSourceType {
  mySchoolPosts,
  nearbySchoolPosts,
  topicPosts,
}
