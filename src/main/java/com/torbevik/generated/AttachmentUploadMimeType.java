/*
 * Classifies an attachment as video, image or audio, with UNKNOWN as a fourth option.
 */
package com.torbevik.generated;

public enum AttachmentUploadMimeType {
    VIDEO, IMAGE, AUDIO, UNKNOWN
}
