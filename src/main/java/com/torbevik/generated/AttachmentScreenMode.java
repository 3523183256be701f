/*
 * Names three attachment-screen modes that follow an exam's progress.
 */
package com.torbevik.generated;

public enum AttachmentScreenMode {
    EXAM_IN_ACTIVE_EDIT, EXAM_READY_FOR_ASSIGN, EXAM_FINISHED
}
