package com.taldavo.sdk.entity.health;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a consumer health item.
 */
public interface ConsumerHealthItem extends SDKEntity {
    String getName();
    boolean isCurrent();
    /**
     * Current flag is the only writable field; the name is read-only.
     */
    void setCurrent(boolean current);
}
