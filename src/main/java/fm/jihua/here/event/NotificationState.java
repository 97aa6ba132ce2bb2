/*
 * Pairs a fixed NotificationType with an optional NotificationEntity. The type is final and set in
 * the constructor, while the entity starts null and can be attached or replaced later through
 * setEntity.
 */
package fm.jihua.here.event;

import fm.jihua.here.database.dao.NotificationEntity;

/**
 * 消息状态
 */
public class NotificationState {

    /**
     * state
     */
    private final NotificationType type;

    private NotificationEntity entity;

    /**
     * constructor
     */
    public NotificationState(NotificationType type) {
        this.type = type;
    }

    /**
     * getter
     */
    public NotificationType getType() {
        return type;
    }

    /**
     * getter
     */
    public NotificationEntity getEntity() {
        return entity;
    }

    /**
     * setter
     */
    public void setEntity(NotificationEntity entity) {
        this.entity = entity;
    }
}
