package fm.jihua.here.event;

/**
 * 状态
 */
public enum ActionType {

    /**
     * 创建
     */
    create,

    /**
     * 删除
     */
    delete
}
