package com.taldavo.sdk.entity.health;

/**
 * Public view of a consumer's allergy.
 */
public interface Allergy extends ConsumerHealthItem {
}
