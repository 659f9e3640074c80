package com.quavizo.app.core.data.model.community.task;

/**
 * A task entry of the task page: title, tag and icon.
 */
public class TaskInfoVo {
    private String taskTitle;
    private String taskTag;
    private int iconRes;

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public int getIconRes() {
        return iconRes;
    }
}
