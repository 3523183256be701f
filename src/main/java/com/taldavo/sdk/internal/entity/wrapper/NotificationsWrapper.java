/*
 * Fills a concrete field from the "notifications" key and returns it from getEntity typed as
 * Notifications, or null when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.consumer.Notifications;
import com.taldavo.sdk.internal.entity.consumer.NotificationsImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsWrapper extends LinkedEntityWrapper<Notifications> {
	@Expose
	@SerializedName("notifications")
	private NotificationsImpl notifications;

	@Override
	public Notifications getEntity() {
		return notifications;
	}

}
