/*
 * Mutable profile of one friend mixing int and String fields, each with a getter and setter and no
 * validation. Because the implicit constructor is used, ints start at 0 and Strings at null, so an
 * unset count or status reads the same as an explicit 0. Accessors drop the field's m prefix,
 * except for the city1 pair.
 */
package tr.brirovex.clubpera.manager.api.model;

public class Friend {

    private int mUserId;
    private String mUsername;
    private String mFriendDetails;
    private String mPhoto;

    /**
     * getmCity1 and setmCity1 keep the m prefix, unlike every other accessor here; they read and
     * write mCity1, a field separate from mCity.
     */
    public String getmCity1() {
        return mCity1;
    }

    public void setmCity1(String mCity1) {
        this.mCity1 = mCity1;
    }

    private String mCity1;
    /**
     * The five int fields from here to mChatStatus have no range enforced, and their setters
     * accept any int, negatives included.
     */
    private int mBadgeCount;
    private int mBlockedMe;
    private int mBlocked;
    private int mProfileStatus;
    private int mChatStatus;
    private String mGender;
    private String mCity;
    /**
     * Followers is an int but mCheckins, declared right after it, is a String, so only the former
     * can be used in arithmetic without parsing.
     */
    private int mFollowers;
    private String mCheckins;

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getFriendDetails() {
        return mFriendDetails;
    }

    public void setFriendDetails(String text) {
        mFriendDetails = text;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String text) {
        mPhoto = text;
    }

    public int getBadgeCount() {
        return mBadgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        mBadgeCount = badgeCount;
    }

    public int getBlockedMe() {
        return mBlockedMe;
    }

    public void setBlockedMe(int blockedMe) {
        mBlockedMe = blockedMe;
    }

    public int getBlocked() {
        return mBlocked;
    }

    public void setBlocked(int blocked) {
        mBlocked = blocked;
    }

    public int getProfileStatus() {
        return mProfileStatus;
    }

    public void setProfileStatus(int profileStatus) {
        mProfileStatus = profileStatus;
    }

    public int getChatStatus() {
        return mChatStatus;
    }

    public void setChatStatus(int chatStatus) {
        mChatStatus = chatStatus;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getFollowers() {
        return mFollowers;
    }

    public void setFollowers(int followers) {
        mFollowers = followers;
    }

    public String getCheckins() {
        return mCheckins;
    }

    public void setCheckins(String checkins) {
        mCheckins = checkins;
    }
}
