/*
 * Visit lifecycle listener bound to the visit entity type.
 */
package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

public interface VisitEntityListener extends EntityListener<VisitImpl> {
}
