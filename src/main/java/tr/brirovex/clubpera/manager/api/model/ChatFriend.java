/*
 * Holds a chat contact in two int and three string fields, filled through setters; as a
 * Serializable type, the whole instance can be written out and read back with its field values.
 */
package tr.brirovex.clubpera.manager.api.model;

import java.io.Serializable;

/**
 * Serializable so that NewChatActivity can receive it as an intent extra.
 */
public class ChatFriend implements Serializable {

    /**
     * Kept fixed at 1, so Java serialization accepts streams written by builds with a compatible
     * field set, and fields added later get default values when old streams are read.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String lastMessage;
    private String photo;
    /**
     * An int, so a count that was never set reads as 0.
     */
    private int badgeCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
