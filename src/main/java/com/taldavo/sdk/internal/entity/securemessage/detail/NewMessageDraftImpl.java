package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.content.Context;

import com.taldavo.sdk.entity.securemessage.TopicType;
import com.taldavo.sdk.entity.securemessage.detail.NewMessageDraft;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;

import java.util.List;

/**
 * Implementation class for {@link NewMessageDraft}.
 */
public class NewMessageDraftImpl extends AddressableMessageDraftImpl implements NewMessageDraft {

    /**
     * Parcelable creator for this class.
     */
    public static final AbsParcelableEntity.Creator<NewMessageDraftImpl> CREATOR = new AbsParcelableEntity.Creator<>(NewMessageDraftImpl.class);

    /**
     * Creates a new instance of this object.
     *
     * @param context                the context
     * @param allowedAttachmentTypes a list of attachment types that are allowed
     * @param maxAttachmentSizeKb    the maximum attachment size in kb
     */
    public NewMessageDraftImpl(final Context context, final List<String> allowedAttachmentTypes, final int maxAttachmentSizeKb) {
        // A new draft has no source message, so recipient, subject and body start empty.
        super(context, null, "New", allowedAttachmentTypes, maxAttachmentSizeKb);
    }

    @Override
    public void setTopicType(TopicType topicType) {
        // Only TopicTypeImpl instances are accepted; other implementations throw
        // ClassCastException.
        this.topicType = (TopicTypeImpl) topicType;
    }
}
