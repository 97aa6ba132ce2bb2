package fm.jihua.here.event;

/**
 * 状态
 */
public enum NotificationType {

    /**
     * 读取message
     */
    readNotification,

    /**
     * exist new notification
     */
    newNotification
}
