package tr.brirovex.clubpera.manager.api.model;

/**
 * Element type of FriendRequestsActivity's list of sent requests, which reads nothing from it.
 */
public class FriendRequestSend {
}
