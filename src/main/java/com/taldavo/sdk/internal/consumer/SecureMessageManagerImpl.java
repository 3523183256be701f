/*
 * Runs a consumer's secure messaging: reading the inbox and sent mailboxes and their changes,
 * fetching message details, contacts and attachments, marking messages read, removing messages,
 * and building and sending drafts. Each network operation follows the same order. It takes a URL
 * from the entity passed in (a named link or the entity's href) and gets the user authorization
 * for that URL. It validates the token, and the link where one is named, then builds an API for
 * the URL and enqueues the call with a callback that delivers the result. The draft factories
 * build local drafts from the configuration's allowed MIME types and attachment size limit.
 * Sending checks the draft before any request body is built.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.entity.AttachmentReference;
import com.taldavo.sdk.entity.FileAttachment;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.securemessage.TopicType;
import com.taldavo.sdk.entity.securemessage.detail.AddressableMessageDraft;
import com.taldavo.sdk.entity.securemessage.detail.MessageDetail;
import com.taldavo.sdk.entity.securemessage.detail.MessageDraft;
import com.taldavo.sdk.entity.securemessage.detail.NewMessageDraft;
import com.taldavo.sdk.entity.securemessage.detail.SecureMessageContact;
import com.taldavo.sdk.entity.securemessage.mailbox.Inbox;
import com.taldavo.sdk.entity.securemessage.mailbox.InboxMessage;
import com.taldavo.sdk.entity.securemessage.mailbox.MailboxMessage;
import com.taldavo.sdk.entity.securemessage.mailbox.SentMessages;
import com.taldavo.sdk.exception.MessageNotReplyableException;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.api.SecureMessageAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.AddressableMessageDraftImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.MessageDetailImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.MessageDraftImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.NewMessageDraftImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.SecureMessageContactImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.MailboxMessageImpl;
import com.taldavo.sdk.internal.entity.wrapper.IdWrapper;
import com.taldavo.sdk.internal.network.FileAttachmentCallback;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.internal.util.Validator.BooleanCheck;
import com.taldavo.sdk.internal.util.Validator.LinkCheck;
import com.taldavo.sdk.internal.util.Validator.TokenCheck;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;
import com.taldavo.sdk.manager.SecureMessageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;

public class SecureMessageManagerImpl extends AbstractSdkOperation implements SecureMessageManager {

    /**
     * The tag uses the public interface's name, not this class's name.
     */
    private static final String LOG_TAG = SecureMessageManager.class.getName();

    public SecureMessageManagerImpl(final AWSDK sdkImpl) {
        super(sdkImpl);
    }

    /**
     * Shared by both removeMessage overloads, which differ only in how they get the href and type
     * string from their argument; the href is the endpoint and the type is sent with it.
     */
    private void removeMessageInternal(Consumer consumer, String href,
                                       String messageType, SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "removeMessage (internal) starting");

        // Authorization is looked up for the exact URL being called, and the token check runs
        // before the API is built and the call is enqueued.
        final String authorization = getUserAuth(href);
        Validator.validate(new TokenCheck(authorization));

        SecureMessageAPI api = apiFactory.createApi(href,
                SecureMessageAPI.class);
        // The plain RestCallback hands the parsed result or the error straight to the caller's
        // callback.
        api.removeMessage(
                authorization,
                getRequestUrl(href),
                messageType
        ).enqueue(new RestCallback<>(callback));
    }

    /**
     * Shared by both updateMessageRead overloads; the message's href is the only input the request
     * needs.
     */
    private void updateMessageReadInternal(String href, SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateMessageRead (internal) starting");

        final String authorization = getUserAuth(href);
        Validator.validate(new TokenCheck(authorization));

        SecureMessageAPI api = apiFactory.createApi(
                href,
                SecureMessageAPI.class);
        api.updateMessageRead(
                authorization,
                getRequestUrl(href)
        ).enqueue(
                new RestCallback<>(
                        callback
                )
        );
    }

    @Override
    public void getAttachment(final Consumer consumer, final AttachmentReference attachmentReference,
                              final SDKCallback<FileAttachment, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "getAttachment starting");

        // The reference must also be an AbsSDKEntity so that its links can be read; any other
        // implementation makes this cast throw ClassCastException.
        final AbsSDKEntity attachmentEntity = (AbsSDKEntity) attachmentReference;
        // The getAttachment link supplies both the URL to call and the key for the user
        // authorization.
        final String link = attachmentEntity.getLink("getAttachment").getUrl();
        final String authorization = getUserAuth(link);
        Validator.validate(
                new TokenCheck(authorization), new LinkCheck(attachmentEntity, "getAttachment"));

        ConfigurationAPI api = apiFactory.createApi(link, ConfigurationAPI.class);
        // FileAttachmentCallback receives the reference's name together with the caller's
        // callback.
        api.getAttachment(authorization, getRequestUrl(link)).enqueue(
                new FileAttachmentCallback(sdkCallback, attachmentReference.getName()));
    }

    @Override
    public void getContacts(final Consumer consumer, final SDKCallback<List<SecureMessageContact>, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "getContacts starting");

        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        final String link = consumerEntity.getLink("messageContacts").getUrl();
        final String authorization = getUserAuth(link);

        Validator.validate(
                new TokenCheck(authorization), new LinkCheck(consumerEntity, "messageContacts"));

        SecureMessageAPI api = apiFactory.createApi(link, SecureMessageAPI.class);

        // SecureMessageContactsCallback puts this consumer's ID on each returned contact, and
        // ConsumerMismatchCheck later compares that ID when an addressable draft is sent.
        api.getContacts(authorization, getRequestUrl(link)).enqueue(
                new SecureMessageContactsCallback(this, sdkCallback, consumer));
    }

    @Override
    public AddressableMessageDraft getForwardDraft(final MessageDetail forwardFrom) {
        // A forward draft keeps the original message detail and the "Forward" label, and is an
        // AddressableMessageDraft, so sendMessage runs the consumer-match check on it.
        return new AddressableMessageDraftImpl(getSdkImpl().getApplicationContext(), (MessageDetailImpl) forwardFrom,
                "Forward", getSdkImpl().getConfiguration().getMimeTypeAllowedList(),
                getSdkImpl().getConfiguration().getSecureMessageAttachmentMaxSizeKB());
    }

    @Override
    public void getInbox(Consumer consumer, Integer startIndex, Integer maxResults, Long lastCheckTimestamp,
                         SDKCallback<Inbox, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getInbox starting");

        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        final String link = consumerEntity.getLink("inbox").getUrl();
        final String authorization = getUserAuth(link);
        // maxResults must be non-null and either -1 or at least 1: for example 0, -2 and null
        // fail, while 1 and -1 pass. startIndex is not checked.
        Validator.validate(
                new TokenCheck(authorization), new LinkCheck(consumerEntity, "inbox"),
                new MaxResultsCheck(maxResults != null && (maxResults >= -1 && maxResults != 0)));

        SecureMessageAPI api = apiFactory.createApi(link, SecureMessageAPI.class);
        // The last-check timestamp is sent as its decimal string, or as null when absent. The same
        // callback object is given to InboxCallback in both callback slots.
        api.getInboxMessages(
                authorization,
                getRequestUrl(link),
                startIndex,
                maxResults,
                lastCheckTimestamp != null ? lastCheckTimestamp.toString() : null)
                .enqueue(new InboxCallback(this, callback, callback));
    }

    @Override
    public void getInboxMessageDetail(Consumer consumer, String inboxMessageId,
                                      final SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getInboxMessageDetail with ID started");

        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        // This looks a message up by its ID through the consumer's deep link rather than the
        // message's href, and it always sends the type "Inbox".
        final String link = consumerEntity.getLink("secureMessageDeepLink").getUrl();
        final String authorization = getUserAuth(link);
        // The user token is validated here and the request itself is sent with it.
        Validator.validate(new TokenCheck(authorization),
                new LinkCheck(consumerEntity, "secureMessageDeepLink"));

        ConsumerAPI api = apiFactory.createApi(link, ConsumerAPI.class);
        api.getMessageDetail(
                authorization,
                getRequestUrl(link),
                inboxMessageId,
                "Inbox").enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getMessageDetail(Consumer consumer, MailboxMessage message, SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getMessageDetail starting");

        // The message's own href is the endpoint, so only the token is checked here, not a named
        // link.
        final String link = ((AbsSDKEntity) message).getHref();
        final String authorization = getUserAuth(link);
        Validator.validate(new TokenCheck(authorization));

        SecureMessageAPI api = apiFactory.createApi(
                link,
                SecureMessageAPI.class);
        // The type string comes from the mailbox message, so the message must be a
        // MailboxMessageImpl.
        api.getMessageDetail(
                authorization,
                getRequestUrl(link),
                ((MailboxMessageImpl) message).getType().toString()
        ).enqueue(
                new RestCallback<>(
                        callback
                )
        );
    }

    @Override
    public NewMessageDraft getNewMessageDraft() {
        // A new draft has no parent message detail; validateMessageDraft requires it to have a
        // topic type.
        return new NewMessageDraftImpl(getSdkImpl().getApplicationContext(),
                getSdkImpl().getConfiguration().getMimeTypeAllowedList(),
                getSdkImpl().getConfiguration().getSecureMessageAttachmentMaxSizeKB());
    }

    @Override
    public MessageDraft getReplyDraft(final MessageDetail replyTo) throws MessageNotReplyableException {
        // Non-replyable messages are refused before any draft is built, so callers must handle
        // MessageNotReplyableException.
        if (!replyTo.canReply()) {
            throw new MessageNotReplyableException();
        }
        // A reply draft keeps the detail it answers; sendMessage uses that detail for the parent
        // ID and original type parts.
        return new MessageDraftImpl(getSdkImpl().getApplicationContext(), (MessageDetailImpl) replyTo,
                "Reply", getSdkImpl().getConfiguration().getMimeTypeAllowedList(),
                getSdkImpl().getConfiguration().getSecureMessageAttachmentMaxSizeKB(), false);
    }

    @Override
    public void getSentMessages(Consumer consumer, Integer startIndex, Integer maxResults, Long lastCheckTimestamp,
                                SDKCallback<SentMessages, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getSentMessages starting");

        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        final String link = consumerEntity.getLink("sentMessages").getUrl();
        final String authorization = getUserAuth(link);
        // maxResults is unboxed here, so it must not be null; as in getInbox, only -1 or values
        // from 1 up pass.
        Validator.validate(
                new TokenCheck(authorization), new LinkCheck(consumerEntity, "sentMessages"),
                new MaxResultsCheck(maxResults >= -1 && maxResults != 0));

        SecureMessageAPI api = apiFactory.createApi(link, SecureMessageAPI.class);
        api.getSentMessages(
                authorization,
                getRequestUrl(link),
                startIndex,
                maxResults,
                lastCheckTimestamp != null ? lastCheckTimestamp.toString() : null
        ).enqueue(
                new SentMessagesMailboxCallback(this, callback, callback));
    }

    @Override
    public List<TopicType> getTopicTypes() {
        // Returns the initialization's topic list itself, viewed as List<TopicType> through a
        // raw-type cast.
        return (List<TopicType>) (List) getSdkImpl().getInitialization().getMessageTopics();
    }

    @Override
    public void removeMessage(Consumer consumer, MessageDetail messageDetail,
                              SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "removeMessage (MessageDetail) starting");
        // Uses the detail's href as the endpoint and its message type as the type string.
        removeMessageInternal(consumer,
                ((AbsSDKEntity) messageDetail).getHref(),
                ((MessageDetailImpl) messageDetail).getMessageType().toString(),
                callback
        );
    }

    @Override
    public void sendMessage(final Consumer consumer, final MessageDraft messageDraft, final SDKValidatedCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "sendMessage starting");

        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        final String link = consumerEntity.getLink("compose").getUrl();
        final String authorization = getUserAuth(link);

        Validator.validate(new TokenCheck(authorization),
                new LinkCheck(consumerEntity, "compose"));
        // Addressable drafts must also address a contact that belongs to this consumer; see
        // ConsumerMismatchCheck.
        if (messageDraft instanceof AddressableMessageDraft) {
            Validator.validate(new ConsumerMismatchCheck((AddressableMessageDraft) messageDraft, consumer));
        }
        // Field problems go to onValidationFailure with the error map and stop the send, while the
        // token, link and consumer checks above go through Validator.
        final Map<String, String> validationErrors = new HashMap<>();
        validateMessageDraft(messageDraft, validationErrors);
        if (!validationErrors.isEmpty()) {
            callback.onValidationFailure(validationErrors);
            return;
        }

        final SecureMessageAPI api = apiFactory.createApi(link, SecureMessageAPI.class);
        // Every draft must be a MessageDraftImpl. When it carries no message detail, parentId and
        // originalType are sent as null.
        final MessageDraftImpl draftImpl = (MessageDraftImpl) messageDraft;
        final MessageDetailImpl detailImpl = draftImpl.getMessageDetail();

        // Optional parts are null when their source is absent: the topic key, the parent ID and
        // original type, and the three attachment parts, which hasAttachment makes all present or
        // all null together.
        final RequestBody prov = createStringRequestBody(draftImpl.getSenderId());
        final RequestBody subject = createStringRequestBody(draftImpl.getSubject());
        final RequestBody snowMedTerm = draftImpl.getTopicType() != null ?
                createStringRequestBody(((TopicTypeImpl) draftImpl.getTopicType()).getKey()) : null;
        final RequestBody messageText = createStringRequestBody(draftImpl.getBody());
        final RequestBody parentId = detailImpl != null ?
                createStringRequestBody(detailImpl.getId().getEncryptedId()) : null;
        final RequestBody draftType = createStringRequestBody(draftImpl.getDraftType().toString());
        final RequestBody originalType = detailImpl != null ?
                createStringRequestBody(detailImpl.getMessageType()) : null;
        final RequestBody attachmentData = draftImpl.hasAttachment() ?
                createBytesRequestBody(draftImpl.getAttachmentData()) : null;
        final RequestBody attachmentMimeType = draftImpl.hasAttachment() ?
                createStringRequestBody(draftImpl.getAttachmentType()) : null;
        final RequestBody attachmentName = draftImpl.hasAttachment() ?
                createStringRequestBody(draftImpl.getAttachmentName()) : null;
        // The health-summary flag is always sent, as the text "true" or "false".
        final RequestBody includeMedicalProfile = createStringRequestBody(Boolean.toString(draftImpl.isAttachHealthSummary()));

        Call<IdWrapper> call = api.sendMessage(authorization, getRequestUrl(link), prov, subject,
                snowMedTerm, messageText, parentId, draftType, originalType, attachmentData, attachmentMimeType,
                attachmentName, includeMedicalProfile);
        // The same object serves as the plain callback for errors and as the validated callback
        // for success.
        call.enqueue(new SendMessageCallback(this, callback, callback));
    }

    @Override
    public void updateInbox(
            Consumer consumer,
            Inbox inbox,
            SDKCallback<Inbox, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateInbox starting");

        final AbsSDKEntity inboxEntity = (AbsSDKEntity) inbox;
        // Changes are fetched from the inbox's own changes link. InboxUpdateCallback receives the
        // existing inbox together with the callback.
        final String link = inboxEntity.getLink("changes").getUrl();
        final String authorization = getUserAuth(link);
        Validator.validate(
                new TokenCheck(authorization), new LinkCheck(inboxEntity, "changes"));

        SecureMessageAPI api = apiFactory.createApi(link, SecureMessageAPI.class);

        // The inbox timestamp is turned into a string to mark where the changes start, so it must
        // be set.
        api.getInboxMessagesChanges(authorization, getRequestUrl(link), inbox.getTimestamp().toString())
                .enqueue(new InboxUpdateCallback(this, callback, inbox, callback));
    }

    @Override
    public void updateMessageRead(MessageDetail messageDetail, SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateMessageRead (MessageDetail) starting");
        updateMessageReadInternal(
                ((AbsSDKEntity) messageDetail).getHref(),
                callback);
    }

    @Override
    public void updateSentMessages(Consumer consumer, final SentMessages sentMessages,
                                   final SDKCallback<SentMessages, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateSentMessages starting");

        final AbsSDKEntity sentEntity = (AbsSDKEntity) sentMessages;
        // Works the same way as updateInbox, but uses the sent-messages entity's changes link and
        // timestamp.
        final String link = sentEntity.getLink("changes").getUrl();
        final String authorization = getUserAuth(link);

        Validator.validate(
                new TokenCheck(authorization), new LinkCheck(sentEntity, "changes"));

        SecureMessageAPI api = apiFactory.createApi(link, SecureMessageAPI.class);

        api.getSentMessagesChanges(authorization, getRequestUrl(link), sentMessages.getTimestamp().toString())
                .enqueue(new SentMessagesUpdateCallback(this, callback, sentMessages, callback));
    }

    @Override
    public void validateMessageDraft(final MessageDraft messageDraft, final Map<String, String> errors) {
        final MessageDraftImpl draftImpl = (MessageDraftImpl) messageDraft;
        // A missing sender ID is reported against the recipientContact field. The
        // acceptsSecureMessage check runs only when an ID exists, so at most one recipientContact
        // error is recorded.
        if (TextUtils.isEmpty(draftImpl.getSenderId())) {
            errors.put("messageDraft.recipientContact", "FIELD_REQUIRED");
        } else if (messageDraft instanceof AddressableMessageDraft) {
            final AddressableMessageDraftImpl addrDraftImpl = (AddressableMessageDraftImpl) messageDraft;
            if (!addrDraftImpl.getRecipientContact().acceptsSecureMessage()) {
                // the chosen recipient does not accept secure messages
                errors.put("messageDraft.recipientContact", "FIELD_INVALID_SELECTION");
            }
        }
        // Only NewMessageDraftImpl requires a topic type. Other drafts may leave it null, and
        // sendMessage then sends no topic part.
        if (messageDraft instanceof NewMessageDraftImpl && draftImpl.getTopicType() == null) {
            errors.put("messageDraft.topicType", "FIELD_REQUIRED");
        }

        // Runs whether or not any errors were added; the caller reads the same map afterwards.
        trackEvent("messageDraft", errors);
    }

    @Override
    public void updateMessageRead(InboxMessage message, SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateMessageRead (InboxMessage) starting");
        updateMessageReadInternal(
                ((AbsSDKEntity) message).getHref(),
                callback);
    }

    @Override
    public void removeMessage(Consumer consumer, MailboxMessage message,
                              SDKCallback<MessageDetail, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "removeMessage (MailboxMessage) starting");
        removeMessageInternal(consumer,
                ((AbsSDKEntity) message).getHref(),
                ((MailboxMessageImpl) message).getType().toString(),
                callback
        );
    }

    /**
     * Fails unless the boolean it is given is true; the message states the accepted range.
     */
    static class MaxResultsCheck extends BooleanCheck {

        MaxResultsCheck(final Boolean value) {
            super(value);
        }

        @Override
        public String getFailureMessage() {
            return "maxResults must be at least 1, or -1 for all";
        }
    }

    static class ConsumerMismatchCheck extends BooleanCheck {

        ConsumerMismatchCheck(final AddressableMessageDraft messageDraft, final Consumer consumer) {
            // Passes when the draft has no recipient, or when the recipient's stored contact ID
            // equals the consumer's ID. For example, a contact fetched for consumer A fails when
            // consumer B sends the draft.
            super(messageDraft.getRecipientContact() == null
                    || ((SecureMessageContactImpl) messageDraft.getRecipientContact()).getContactId().equals(((AbsIdEntity) consumer).getId()));
        }

        @Override
        public String getFailureMessage() {
            return "contact is associated with a different consumer";
        }
    }
}
