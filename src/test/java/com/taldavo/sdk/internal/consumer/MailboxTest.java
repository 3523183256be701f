/*
 * Checks that InboxCallback puts a mailbox's messages in ascending order by date before it hands
 * the Inbox to the success callback. The JSON lists the dates as 200, 100, 300. After the callback
 * runs they must come out as 100, 200, 300.
 */
package com.taldavo.sdk.internal.consumer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.taldavo.sdk.Recorder;
import com.taldavo.sdk.entity.securemessage.mailbox.Inbox;
import com.taldavo.sdk.entity.securemessage.mailbox.InboxMessage;
import com.taldavo.sdk.internal.entity.wrapper.InboxWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import retrofit2.Response;

/** How a fetched mailbox is ordered before it reaches the SDK callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailboxTest {

    @Test
    public void aFetchedInboxIsInAscendingOrderByDefault() {
        InboxWrapper answer = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
            "{\"mailbox\":{\"timestamp\":\"300\",\"total\":3,\"unread\":0,\"messages\":"
                + "[{\"date\":\"200\"},{\"date\":\"100\"},{\"date\":\"300\"}]}}", InboxWrapper.class);
        Recorder result = new Recorder();
        // One Recorder serves as both callback arguments and receives the Inbox. The call and the
        // first constructor argument are null, so this path works without them.
        new InboxCallback(null, result, result).onResponse(null, Response.success(answer));
        List<InboxMessage> messages = ((Inbox) result.response).getMessages();
        assertEquals(100L, (long) messages.get(0).getTimestamp());
        assertEquals(200L, (long) messages.get(1).getTimestamp());
        assertEquals(300L, (long) messages.get(2).getTimestamp());
    }
}
