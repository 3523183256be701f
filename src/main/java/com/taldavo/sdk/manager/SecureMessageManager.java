package com.taldavo.sdk.manager;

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

import java.util.List;
import java.util.Map;

/**
 * SecureMessageManager provides access to all secure messaging functionality.
 */

public interface SecureMessageManager {

  /**
   * Sentinel value of -1 meaning fetch every message rather than one page. Because it is negative
   * it cannot collide with a real page size, so it should be compared by identity and never used
   * in page arithmetic: an offset built from it would come out negative.
   */
  int GET_ALL_MESSAGES = -1;

  /**
   * Returns a list of the Contacts to whom the Consumer is authorized to send secure messages
   *
   * @param consumer The valid and authenticated Consumer
   * @param callback The callback containing the list of SecureMessageContact objects
   */
  void getContacts(Consumer consumer, SDKCallback<List<SecureMessageContact>, SDKError> callback);

  /**
   * Returns the list of topic types for secure messages.
   */
  List<TopicType> getTopicTypes();

  /**
   * Gets the consumer's inbox details and a list of the message references.
   *
   * @param consumer The valid and authenticated Consumer
   * @param pageNbr  The page number
   * @param pageSize The page size
   * @param dateTime optional
   * @param callback The callback containing the Inbox object
   */
  void getInbox(Consumer consumer, Integer pageNbr, Integer pageSize, Long dateTime,
                SDKCallback<Inbox, SDKError> callback);

  /**
   * Updates the consumer's inbox details and list of message references.
   *
   * @param inbox    The inbox received through an earlier call to getInbox
   * @param callback The callback containing the inbox
   */
  void updateInbox(Consumer consumer, Inbox inbox, SDKCallback<Inbox, SDKError> callback);

  /**
   * Gets the Message details for an inbox message.
   *
   * @param consumer  The valid and authenticated Consumer to which the detail should be retrieved
   * @param messageId The message id
   * @param callback  The callback containing the MessageDetail
   */
  void getInboxMessageDetail(Consumer consumer, String messageId, SDKCallback<MessageDetail, SDKError> callback);

  /**
   * Gets the Message details for a MailboxMessage.
   *
   * @param consumer The consumer
   * @param ism      A MailboxMessage
   * @param callback The callback containing the MessageDetail
   */
  void getMessageDetail(Consumer consumer, MailboxMessage ism, SDKCallback<MessageDetail, SDKError> callback);

  /**
   * Causes the provided message to be marked as read.
   *
   * @param messageDetail The message detail to be marked as read
   * @param callback      The callback containing the updated MessageDetail
   */
  void updateMessageRead(MessageDetail messageDetail, SDKCallback<MessageDetail, SDKError> callback);

  /**
   * Marks the input InboxMessage as read.
   *
   * @param inboxMessage The message to be marked as read
   * @param callback     The callback containing the updated MessageDetail
   */
  void updateMessageRead(InboxMessage inboxMessage, SDKCallback<MessageDetail, SDKError> callback);

  /**
   * Remove message from the inbox or from sentMessage
   *
   * @param consumer      The consumer
   * @param messageDetail The message to remove
   * @param callback      The callback containing the MessageDetail
   */
  void removeMessage(Consumer consumer, MessageDetail messageDetail, SDKCallback<MessageDetail, SDKError> callback);

  /**
   * Remove message from the inbox or from sentMessage
   *
   * @param consumer The consumer
   * @param ism      The MailboxMessage
   * @param callback The callback containing the MessageDetail
   */
  void removeMessage(Consumer consumer, MailboxMessage ism, SDKCallback<MessageDetail, SDKError> callback);

  /**
   * @return a NewMessageDraft to be used to author a new message
   */
  NewMessageDraft getNewMessageDraft();

  /**
   * @param md The MessageDetail which is the subject of the reply
   * @return a MessageDraft to be used to author the reply
   */
  MessageDraft getReplyDraft(MessageDetail md) throws MessageNotReplyableException;


  /**
   * @param md The MessageDetail which is to be forwarded
   * @return an AddressableMessageDraft to be used to author the forwarded message
   */
  AddressableMessageDraft getForwardDraft(MessageDetail md);

  /**
   * Send the MessageDraft.
   *
   * @param consumer     The Consumer
   * @param messageDraft The MessageDraft
   * @param callback     The callback
   */
  void sendMessage(final Consumer consumer,
                   final MessageDraft messageDraft,
                   final SDKValidatedCallback<Void, SDKError> callback);

  /**
   * Checks a draft before sending and writes each problem into errorsMap, keyed by property name,
   * with a readable message as the value. The keys line up with the VALIDATION_MD_* constants in
   * ValidationConstants. An empty map after the call means no problems were found, so callers
   * should pass in a fresh or cleared map; entries already present would otherwise look like
   * failures.
   */
  void validateMessageDraft(final MessageDraft draft, final Map<String, String> errorsMap);

  /**
   * Returns the consumer's sent messages.
   *
   * @param consumer The Consumer
   * @param lastIndex    Index of the last SentMessage that is currently available
   * @param pageSize     The number of messages to retrieve
   * @param inboxId  Inbox identifier
   * @param callback The callback containing the SentMessages object
   */
  void getSentMessages(final Consumer consumer,
                       final Integer lastIndex,
                       final Integer pageSize,
                       final Long inboxId,
                       final SDKCallback<SentMessages, SDKError> callback);

  /**
   * Updates the consumer's sent messages.
   *
   * @param consumer     The Consumer
   * @param sentMessages The SentMessages currently being viewed
   * @param callback     The callback containing the SentMessages object
   */
  void updateSentMessages(final Consumer consumer,
                          final SentMessages sentMessages,
                          final SDKCallback<SentMessages, SDKError> callback);

  /**
   * Retrieves the attachment
   *
   * @param consumer            The Consumer
   * @param attachmentReference The AttachmentReference
   * @param callback            The callback
   */
  void getAttachment(final Consumer consumer,
                     final AttachmentReference attachmentReference,
                     final SDKCallback<FileAttachment, SDKError> callback);

}
