package com.taldavo.sdk.entity.enrollment;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.DependentUpdate;

/**
 * A composite interface for {@link DependentUpdate} and enrollment specific items
 *
 */
public interface DependentEnrollment extends DependentUpdate {

    /**
     * Get the parent of this dependent (the prospective primary subscriber consumer)
     * @return a {@link Consumer} object. For certain operations, some information in this object will need to be provided
     * before the operation is performed. See the operation for details. Updated consumer details must be manually set back
     * to this object and the SDK will apply them to the consumer before the operation is performed.
     */
    Consumer getParent();
}
