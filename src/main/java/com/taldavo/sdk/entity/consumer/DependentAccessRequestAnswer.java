package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.List;

/**
 * Public view of a dependent access request answer.
 */
public interface DependentAccessRequestAnswer extends SDKEntity {
    /**
     * Dependents form a list, while guardian and requester are single consumers.
     */
    List<Consumer> getDependents();
    Consumer getGuardian();
    Consumer getRequester();
}
