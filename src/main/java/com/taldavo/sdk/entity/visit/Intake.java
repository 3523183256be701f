/*
 * Visit intake lists: allergies, conditions and medications, all typed as ConsumerHealthItem, plus
 * Topic entries that can be selected.
 */
package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.health.ConsumerHealthItem;
import java.util.List;

/**
 * Public view of an intake.
 */
public interface Intake extends SDKEntity {
    List<ConsumerHealthItem> getAllergies();
    List<ConsumerHealthItem> getConditions();
    List<ConsumerHealthItem> getMedications();
    List<Topic> getTopics();
}
