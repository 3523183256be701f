package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.internal.videovisit.VisitLifecycle;

/**
 * Visit lifecycle listener bound to an entity type.
 */
public interface EntityListener<G extends SDKEntity> extends VisitLifecycle {
}
