package com.taldavo.sdk.entity.health;

/**
 * Public view of a consumer's condition.
 */
public interface Condition extends ConsumerHealthItem {
}
