package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.vidyo.VidyoInfo;

/**
 * This entity represents Consumer as part of a visit. It carries the consumer's id, links and Vidyo information.
 *
 *
 */
public class VisitConsumer extends AbsIdEntity {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<VisitConsumer> CREATOR = new AbsParcelableEntity.Creator<>(VisitConsumer.class);

    private VidyoInfo vidyoInfo;

    /**
     * Creates a visit consumer from the given consumer.
     *
     * @param consumer
     *            the consumer to copy the id, links, href and Vidyo information from
     */
    public VisitConsumer(ConsumerImpl consumer) {
        // Throws NullPointerException when consumer is null; only the id, links, href and Vidyo
        // data are taken, and they are shared with the consumer rather than copied.
        setId(consumer.getId());
        setLinks(consumer.getLinks());
        setHref(consumer.getHref());
        vidyoInfo = consumer.getVidyoInfo();
    }

}
