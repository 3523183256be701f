/*
 * Holds the connection details a conference player needs to join a room, built from a Conference
 * and a display name and passed around as a parcelable entity through the shared CREATOR.
 */
package com.taldavo.sdk.internal.visitconsole.player;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.Conference;

public class ConferenceRoomData extends AbsParcelableEntity {

    public static final AbsParcelableEntity.Creator<ConferenceRoomData> CREATOR = new AbsParcelableEntity.Creator<>(ConferenceRoomData.class);

    private String url;
    private String roomId;
    private String password;
    private String userName;
    private String modalityType;
    private String displayName;

    /**
     * Leaves every field null.
     */
    public ConferenceRoomData() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getModalityType() {
        return modalityType;
    }

    public String getPassword() {
        return password;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public ConferenceRoomData(Conference conf, String name) {
        modalityType = conf.getSelectedModalityType();
        url = "https://" + conf.getServiceUrl();
        roomId = conf.getRoomId();
        // The user name is filled from the room id, so the two fields always hold the same value
        // after this constructor.
        userName = conf.getRoomId();
        password = conf.getAccessCode();
        displayName = name;
    }
}
