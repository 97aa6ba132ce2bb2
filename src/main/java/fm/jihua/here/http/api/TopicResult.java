/*
 * Response wrapping one topic returned by the server.
 */
package fm.jihua.here.http.api;

public class TopicResult extends BaseResult {
    public Topic topic;
}
