package com.taldavo.sdk.internal.api;

import com.taldavo.sdk.internal.entity.wrapper.IdWrapper;
import com.taldavo.sdk.internal.entity.wrapper.InboxWrapper;
import com.taldavo.sdk.internal.entity.wrapper.MessageDetailWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SecureMessageContactsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SentMessagesWrapper;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A {@link retrofit2.Retrofit} interface allowing access to the AW {@code SecureMessage} namespace API.
 * <p>
 * This Retrofit interface allows us to
 * communicate with the AW {@code Message} namespace API Endpoint.
 */
public interface SecureMessageAPI {

    /**
     * Identifies API calls that will return a list of inbox messages.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @param startIndex  The index from which the {@link InboxWrapper} begins.
     * @param maxResults  The number of items in a {@link InboxWrapper}.
     * @param since       A timestamp for retrieving messages updated subsequent to a previously supplied timestamp (optional).
     * @return {@link Call} {@link InboxWrapper}
     */
    @Headers("Accept: application/json")
    @GET
    Call<InboxWrapper> getInboxMessages(@Header("Authorization") String accessToken, @Url String url,
                                        @Query("startIndex") Integer startIndex, @Query("maxResults") Integer maxResults,
                                        @Query("since") String since);

    /**
     * Identifies API calls that will return a list of {@link SentMessagesWrapper}.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @param startIndex  The index from which the {@link SentMessagesWrapper} begins.
     * @param maxResults  The number of items in a {@link SentMessagesWrapper}.
     * @param since       A timestamp for retrieving messages updated subsequent to a previously supplied timestamp (optional).
     * @return {@link Call} {@link SentMessagesWrapper}
     */
    @Headers("Accept: application/json")
    @GET
    Call<SentMessagesWrapper> getSentMessages(@Header("Authorization") String accessToken, @Url String url,
                                              @Query("startIndex") Integer startIndex, @Query("maxResults") Integer maxResults,
                                              @Query("since") String since);

    /**
     * Identifies API calls that will return a {@link MessageDetailWrapper}.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return {@link Call} {@link MessageDetailWrapper}
     */
    @Headers("Accept: application/json")
    @GET
    Call<MessageDetailWrapper> getMessageDetail(@Header("Authorization") String accessToken, @Url String url,
                                                @Query("messageType") String messageType);

    /**
     * Identifies API calls that will return a {@link InboxWrapper}.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return {@link InboxWrapper}
     */
    @Headers("Accept: application/json")
    @GET
    Call<InboxWrapper> getInboxMessagesChanges(@Header("Authorization") String accessToken, @Url String url,
                                               @Query("since") String since);

    /**
     * Identifies API calls that will return a {@link SentMessagesWrapper}.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return {@link SentMessagesWrapper}
     */
    @Headers("Accept: application/json")
    @GET
    Call<SentMessagesWrapper> getSentMessagesChanges(@Header("Authorization") String accessToken, @Url String url,
                                                     @Query("since") String since);

    /**
     * Identifies API calls that will return a {@link MessageDetailWrapper} response.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return The {@link MessageDetailWrapper} response.
     */
    @Headers("Accept: application/json")
    @PUT
    Call<MessageDetailWrapper> updateMessageRead(@Header("Authorization") String accessToken, @Url String url);

    /**
     * Identifies API calls that will return a {@link MessageDetailWrapper} response.
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return The {@link MessageDetailWrapper} response.
     */
    @Headers("Accept: application/json")
    @DELETE
    Call<MessageDetailWrapper> removeMessage(@Header("Authorization") String accessToken, @Url String url,
                                             @Query("messageType") String messageType);

    /**
     * Identifies API calls that send a new message.
     *
     * @param accessToken          The access token.
     * @param url                  The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return {@link IdWrapper} retrofit object that holds the server generated message id
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST
    Call<IdWrapper> sendMessage(
            @Header("Authorization") String accessToken,
            @Url String url,
            @Part ("toList") RequestBody toList,
            @Part ("subject") RequestBody subject,
            @Part ("topicType") RequestBody topicType,
            @Part ("body") RequestBody body,
            @Part ("sourceMessageId") RequestBody sourceMessageID,
            @Part ("actionType") RequestBody actionType,
            @Part ("sourceMessageType") RequestBody sourceMessageType,
            @Part ("attachment") RequestBody attachmentContent,
            @Part ("contentType") RequestBody attachmentType,
            @Part ("filename") RequestBody attachmentName,
            @Part ("attachHealthSummary") RequestBody attachHealthSummary);

    /**
     * Identifies API calls that will return a contacts wrapper object
     *
     * @param accessToken The access token.
     * @param url         The URI endpoint for the AW {@code SecureMessage} namespace API.
     * @return SecureMessageContactsWrapper
     */
    @Headers("Accept: application/json")
    @GET
    Call<SecureMessageContactsWrapper> getContacts(@Header("Authorization") String accessToken, @Url String url);
}
