/*
 * Turns tabular string results, where each row is a list of String columns at fixed positions,
 * into lists of model objects, or into a single User built from one row. Each list method walks
 * the rows in order, creates one model per row, copies columns by index into its setters and
 * returns a new list in the same order. No state is kept between calls. The column index in each
 * method must match the table's layout, so moving a column means changing its index here. An empty
 * table gives an empty list, a row shorter than the highest index read throws
 * IndexOutOfBoundsException, and a column parsed with Integer.parseInt throws
 * NumberFormatException when it is empty or not a number, which abandons the whole list.
 */
package tr.brirovex.clubpera.manager.api;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.clubpera.manager.api.model.ActivitiesData;
import tr.brirovex.clubpera.manager.api.model.ActivitiesGaleriData;
import tr.brirovex.clubpera.manager.api.model.ActivitySpecialData;
import tr.brirovex.clubpera.manager.api.model.AgreementData;
import tr.brirovex.clubpera.manager.api.model.AttendActivityData;
import tr.brirovex.clubpera.manager.api.model.AttendedList;
import tr.brirovex.clubpera.manager.api.model.BlockedUser;
import tr.brirovex.clubpera.manager.api.model.CalenderAttendActivityDate;
import tr.brirovex.clubpera.manager.api.model.CalenderDate;
import tr.brirovex.clubpera.manager.api.model.Category;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;
import tr.brirovex.clubpera.manager.api.model.ChatMessage;
import tr.brirovex.clubpera.manager.api.model.CityData;
import tr.brirovex.clubpera.manager.api.model.Content1;
import tr.brirovex.clubpera.manager.api.model.Friend;
import tr.brirovex.clubpera.manager.api.model.FriendRequest;
import tr.brirovex.clubpera.manager.api.model.FriendSettingData;
import tr.brirovex.clubpera.manager.api.model.FriendshipSettings;
import tr.brirovex.clubpera.manager.api.model.Galeri;
import tr.brirovex.clubpera.manager.api.model.HobbyData;
import tr.brirovex.clubpera.manager.api.model.InitCourier;
import tr.brirovex.clubpera.manager.api.model.IntroScreen;
import tr.brirovex.clubpera.manager.api.model.MainScreen;
import tr.brirovex.clubpera.manager.api.model.MainScreenNo;
import tr.brirovex.clubpera.manager.api.model.MeetingType;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;
import tr.brirovex.clubpera.manager.api.model.Notification;
import tr.brirovex.clubpera.manager.api.model.NotificationSettingData;
import tr.brirovex.clubpera.manager.api.model.Order;
import tr.brirovex.clubpera.manager.api.model.PracticalSolutionsData;
import tr.brirovex.clubpera.manager.api.model.SettingsData;
import tr.brirovex.clubpera.manager.api.model.User;
import tr.brirovex.clubpera.util.Logger;

/**
 * Holds only static binding methods and no fields, so calls can come from anywhere in any order.
 */
public class DataBinder {

    /**
     * Needs at least four columns per row. For example, the row ["42", "name", "city",
     * "photo.jpg"] becomes a Friend with userId 42. The table itself must not be null, because the
     * for-each loop dereferences it.
     */
    public static List<Friend> bindSearchFriendList(ArrayList<ArrayList<String>> dtable) {
        List<Friend> mFriends = new ArrayList<>();
        for (List<String> row : dtable) {
            Friend mFriend = new Friend();
            // The id column must hold a decimal integer. An empty string here throws
            // NumberFormatException, and the rows already bound are lost because the list is never
            // returned.
            mFriend.setUserId(Integer.parseInt(row.get(0)));
            mFriend.setUsername(row.get(1));
            mFriend.setCity(row.get(2));
            mFriend.setPhoto(row.get(3));
            mFriends.add(mFriend);
        }
        return mFriends;
    }

    /**
     * Uses the same four-column layout as bindSearchFriendList (id, name, city, photo), but fills
     * a NewChatFriend. Only the id column is parsed as a number.
     */
    public static List<NewChatFriend> bindRandomChatFriendList(ArrayList<ArrayList<String>> dtable) {
        List<NewChatFriend> mChatList = new ArrayList<>();
        for (List<String> row : dtable) {
            NewChatFriend mchat = new NewChatFriend();
            mchat.setId(Integer.parseInt(row.get(0)));
            mchat.setName(row.get(1));
            mchat.setCity(row.get(2));
            mchat.setPhoto(row.get(3));
            mChatList.add(mchat);
        }
        return mChatList;
    }

    /**
     * Needs six columns. In this layout the city sits at index 5, not at index 2 as in
     * bindRandomChatFriendList, so the two layouts cannot share one binder.
     */
    public static List<NewChatFriend> bindNewChatFriendList(ArrayList<ArrayList<String>> dtable) {
        List<NewChatFriend> mChatList = new ArrayList<>();
        for (List<String> row : dtable) {
            NewChatFriend mchat = new NewChatFriend();
            mchat.setId(Integer.parseInt(row.get(0)));
            mchat.setName(row.get(1));
            mchat.setDetails(row.get(2));
            mchat.setPhoto(row.get(3));
            mchat.setGender(row.get(4));
            mchat.setCity(row.get(5));
            mChatList.add(mchat);
        }
        return mChatList;
    }

    /**
     * Needs five columns. Both column 0 (id) and column 4 (badge count) are parsed as int, so an
     * empty badge value throws here, unlike in bindFriendList, which maps an empty badge to 0.
     */
    public static List<ChatFriend> bindChatFriendList(ArrayList<ArrayList<String>> dtable) {
        List<ChatFriend> mChatList = new ArrayList<>();
        for (List<String> row : dtable) {
            ChatFriend mchat = new ChatFriend();
            mchat.setId(Integer.parseInt(row.get(0)));
            mchat.setName(row.get(1));
            mchat.setLastMessage(row.get(2));
            mchat.setPhoto(row.get(3));
            mchat.setBadgeCount(Integer.parseInt(row.get(4)));
            mChatList.add(mchat);
        }
        return mChatList;
    }

    /**
     * Needs seven columns. Columns 2, 3 and 5 are parsed as int and the rest are kept as strings.
     * bindSettingsDataList reads the same seven positions but keeps every column as text.
     */
    public static List<FriendshipSettings> bindFriendshipSettingsList(ArrayList<ArrayList<String>> dtable) {
        List<FriendshipSettings> mfSettings = new ArrayList<>();
        for (List<String> row : dtable) {
            FriendshipSettings msetting = new FriendshipSettings();
            msetting.setName(row.get(0));
            msetting.setImage(row.get(1));
            msetting.setType(Integer.parseInt(row.get(2)));
            msetting.setBadgeValue(Integer.parseInt(row.get(3)));
            msetting.setSegmentValue(row.get(4));
            msetting.setToggleValue(Integer.parseInt(row.get(5)));
            msetting.setSegue(row.get(6));
            mfSettings.add(msetting);
        }
        return mfSettings;
    }

    /**
     * Needs four columns, all kept as strings, including the id, so no numeric parsing can fail
     * here.
     */
    public static List<AttendedList> bindAttendedList(ArrayList<ArrayList<String>> dtable) {
        List<AttendedList> mAttendedList = new ArrayList<>();
        for (List<String> row : dtable) {
            if (dtable != null) {
                AttendedList mattended = new AttendedList();
                mattended.setId(row.get(0));
                mattended.setName(row.get(1));
                mattended.setDate(row.get(2));
                mattended.setInfo(row.get(3));
                mAttendedList.add(mattended);
            }
        }
        return mAttendedList;
    }

    /**
     * Needs thirteen columns, indexes 0 to 12. Columns 0, 5, 6, 7, 8 and 11 are parsed as int and
     * throw on empty or non-numeric text. Column 4 is the only numeric column with an empty-string
     * fallback.
     */
    public static List<Friend> bindFriendList(ArrayList<ArrayList<String>> dtable) {
        List<Friend> mFriends = new ArrayList<>();
        for (List<String> row : dtable) {
            if (dtable != null) {
                Friend mFriend = new Friend();
                mFriend.setUserId(Integer.parseInt(row.get(0)));
                mFriend.setUsername(row.get(1));
                mFriend.setFriendDetails(row.get(2));
                mFriend.setPhoto(row.get(3));
                // An empty badge becomes 0 instead of reaching Integer.parseInt. For example, ""
                // gives 0 and "5" gives 5, but " " or "n/a" still throws NumberFormatException.
                if (row.get(4).contentEquals("")) {
                    mFriend.setBadgeCount(0);
                } else {
                    mFriend.setBadgeCount(Integer.parseInt(row.get(4)));
                }
                mFriend.setBlockedMe(Integer.parseInt(row.get(5)));
                mFriend.setBlocked(Integer.parseInt(row.get(6)));
                mFriend.setProfileStatus(Integer.parseInt(row.get(7)));
                mFriend.setChatStatus(Integer.parseInt(row.get(8)));
                mFriend.setGender(row.get(9));
                mFriend.setCity(row.get(10));
                mFriend.setFollowers(Integer.parseInt(row.get(11)));
                mFriend.setCheckins(row.get(12));
                mFriends.add(mFriend);
            }
        }
        return mFriends;
    }

    /**
     * Needs seven columns and copies all of them as strings. The layout matches
     * bindFriendsSettingsDataList, and the two differ only in the model class produced.
     */
    public static List<SettingsData> bindSettingsDataList(ArrayList<ArrayList<String>> dtable) {
        List<SettingsData> mSettingList = new ArrayList<>();
        for (List<String> row : dtable) {
            SettingsData msetting = new SettingsData();
            msetting.setName(row.get(0));
            msetting.setImage(row.get(1));
            msetting.setType(row.get(2));
            msetting.setBadge(row.get(3));
            msetting.setProfilSegment(row.get(4));
            msetting.setToogle(row.get(5));
            msetting.setSeque(row.get(6));
            mSettingList.add(msetting);
        }
        return mSettingList;
    }

    /**
     * Needs two columns, id then name. Any extra columns are ignored.
     */
    public static List<CityData> bindCityDataList(ArrayList<ArrayList<String>> dtable) {
        List<CityData> mCityList = new ArrayList<>();
        for (List<String> row : dtable) {
            CityData mCity = new CityData();
            mCity.setId(row.get(0));
            mCity.setName(row.get(1));
            mCityList.add(mCity);
        }
        return mCityList;
    }

    /**
     * Reads columns 0 to 3 and column 5, so each row must have at least six entries even though
     * only five values are stored.
     */
    public static List<HobbyData> bindHobbyDataList(ArrayList<ArrayList<String>> dtable) {
        List<HobbyData> mHobbyList = new ArrayList<>();
        for (List<String> row : dtable) {
            HobbyData mHobby = new HobbyData();
            mHobby.setHobby_id(row.get(0));
            mHobby.setHobby_name(row.get(1));
            mHobby.setHobby_status(row.get(2));
            mHobby.setRows(row.get(3));
            mHobby.setHobby_description(row.get(5));
            mHobbyList.add(mHobby);
        }
        return mHobbyList;
    }

    /**
     * Same seven-column, all-string layout as bindSettingsDataList, but produces FriendSettingData
     * objects.
     */
    public static List<FriendSettingData> bindFriendsSettingsDataList(ArrayList<ArrayList<String>> dtable) {
        List<FriendSettingData> mSettingList = new ArrayList<>();
        for (List<String> row : dtable) {
            FriendSettingData msetting = new FriendSettingData();
            msetting.setName(row.get(0));
            msetting.setImage(row.get(1));
            msetting.setType(row.get(2));
            msetting.setBadge(row.get(3));
            msetting.setProfilSegment(row.get(4));
            msetting.setToogle(row.get(5));
            msetting.setSeque(row.get(6));
            mSettingList.add(msetting);
        }
        return mSettingList;
    }

    /**
     * Needs at least seven columns, indexes 0 to 6. The day color in column 5 is normalised before
     * it is stored, and every other column is copied as text.
     */
    public static List<CalenderDate> bindCalenderDateDataList(ArrayList<ArrayList<String>> dtable) {
        List<CalenderDate> mCalenderDateList = new ArrayList<>();
        for (List<String> row : dtable) {
            CalenderDate mDay = new CalenderDate();
            mDay.setDayNumber(row.get(0));
            mDay.setDayCurrentDate(row.get(1));
            mDay.setDayMeetingControl(row.get(2));
            mDay.setDayDayOfWeek(row.get(3));
            mDay.setDaySelectedDate(row.get(4));

            // An empty color and "0" both become "0", so later code sees a single value for "no
            // color". For example, "" gives "0", "0" gives "0" and "3" gives "3".
            if (row.get(5).contentEquals("") || row.get(5).contentEquals("0")) {
                mDay.setDayColor("0");
            } else {
                mDay.setDayColor(row.get(5));
            }

            mDay.setDayActivityId(row.get(6));
            mDay.setOpen_type(row.get(6));
            mCalenderDateList.add(mDay);
        }
        return mCalenderDateList;
    }

    /**
     * Needs four columns: id, name, image and date color, in that order.
     */
    public static List<CalenderAttendActivityDate> bindCalenderActivityDataList(ArrayList<ArrayList<String>> dtable) {
        List<CalenderAttendActivityDate> mCalenderDateList = new ArrayList<>();
        for (List<String> row : dtable) {
            CalenderAttendActivityDate mActivityDate = new CalenderAttendActivityDate();
            mActivityDate.setId(row.get(0));
            mActivityDate.setName(row.get(1));
            mActivityDate.setImage(row.get(2));
            mActivityDate.setDatecolor(row.get(3));
            mCalenderDateList.add(mActivityDate);
        }
        return mCalenderDateList;
    }

    /**
     * Only column 0, the image, is read. Rows may carry more columns, but an empty row throws
     * IndexOutOfBoundsException.
     */
    public static List<Galeri> bindGaleriList(ArrayList<ArrayList<String>> dtable) {
        List<Galeri> mGaleriList = new ArrayList<>();
        for (List<String> row : dtable) {
            Galeri mGaleri = new Galeri();
            mGaleri.setImage(row.get(0));
            mGaleriList.add(mGaleri);
        }
        return mGaleriList;
    }

    /**
     * Needs five columns. Column 2 is stored as the last chat message and column 4 as the city.
     */
    public static List<AttendActivityData> bindAttendUserDataList(ArrayList<ArrayList<String>> dtable) {
        List<AttendActivityData> mAttendUserList = new ArrayList<>();
        for (List<String> row : dtable) {
            AttendActivityData mAttendUser = new AttendActivityData();
            mAttendUser.setId(row.get(0));
            mAttendUser.setName(row.get(1));
            mAttendUser.setLastChatMessage(row.get(2));
            mAttendUser.setPhoto(row.get(3));
            mAttendUser.setCity(row.get(4));
            mAttendUserList.add(mAttendUser);
        }
        return mAttendUserList;
    }

    /**
     * Needs twenty-four columns, indexes 0 to 23. bindSliderList1 uses the same layout, and
     * bindSliderList uses it too with two extra columns. All values stay strings apart from the
     * profile image substitution below.
     */
    public static List<ActivitySpecialData> bindActivitiesSpecialDataList(ArrayList<ArrayList<String>> dtable) {
        List<ActivitySpecialData> mActivitiesList = new ArrayList<>();
        for (List<String> row : dtable) {
            ActivitySpecialData mactivity = new ActivitySpecialData();
            mactivity.setId(row.get(0));
            mactivity.setCelltype(row.get(1));

            // An empty profile image is replaced by the literal "Yok", so this field is never
            // stored as an empty string. Any other value, including whitespace, is copied
            // unchanged.
            if (row.get(2).contentEquals("")) {
                mactivity.setProfileImage("Yok");
            } else {
                mactivity.setProfileImage(row.get(2));
            }

            mactivity.setTitle(row.get(3));
            mactivity.setDate(row.get(4));
            mactivity.setDetail(row.get(5));
            mactivity.setContent1(row.get(6));
            mactivity.setContent2(row.get(7));
            mactivity.setInfo1(row.get(8));
            mactivity.setInfo2(row.get(9));
            mactivity.setTotalUser(row.get(10));
            mactivity.setInfo3(row.get(11));
            mactivity.setInfo4(row.get(12));
            mactivity.setCapacity(row.get(13));
            mactivity.setVideoUrl(row.get(14));
            mactivity.setVideoUrl1(row.get(15));
            mactivity.setPrice(row.get(16));
            mactivity.setIsSavedActivity(row.get(17));
            mactivity.setLat(row.get(18));
            mactivity.setLng(row.get(19));
            mactivity.setLat1(row.get(20));
            mactivity.setLng2(row.get(21));
            mactivity.setStatus(row.get(22));
            mactivity.setStatusMessage(row.get(23));
            mActivitiesList.add(mactivity);
        }
        return mActivitiesList;
    }

    /**
     * Needs twenty columns, indexes 0 to 19. Every value is copied as text with no substitution or
     * parsing, so no column can throw apart from a short row.
     */
    public static List<ActivitiesData> bindActivitiesDataList(ArrayList<ArrayList<String>> dtable) {
        List<ActivitiesData> mActivitiesList = new ArrayList<>();
        for (List<String> row : dtable) {
            ActivitiesData mactivity = new ActivitiesData();
            mactivity.setRequest_id(row.get(0));
            mactivity.setRequest_title(row.get(1));
            mactivity.setRequest_date(row.get(2));
            mactivity.setRequest_details(row.get(3));
            mactivity.setRequest_content2(row.get(4));
            mactivity.setInfo1(row.get(5));
            mactivity.setInfo2(row.get(6));
            mactivity.setTotalUser(row.get(7));
            mactivity.setInfo3(row.get(8));
            mactivity.setInfo4(row.get(9));
            mactivity.setRequest_capacity(row.get(10));
            mactivity.setRequest_video_url(row.get(11));
            mactivity.setSub_title(row.get(12));
            mactivity.setGuest_status(row.get(13));
            mactivity.setIs_social_activity(row.get(14));
            mactivity.setVideo_data(row.get(15));
            mactivity.setRequest_status(row.get(16));
            mactivity.setQuery_result_count(row.get(17));
            mactivity.setChat_control(row.get(18));
            mactivity.setBadge_value(row.get(19));
            mActivitiesList.add(mactivity);
        }
        return mActivitiesList;
    }

    /**
     * Needs four columns: id, name, date and info.
     */
    public static List<ActivitiesGaleriData> bindActivitiesGaleriDataList(ArrayList<ArrayList<String>> dtable) {
        List<ActivitiesGaleriData> mActivitiesGaleriList = new ArrayList<>();
        for (List<String> row : dtable) {
            ActivitiesGaleriData mactivitygaleri = new ActivitiesGaleriData();
            mactivitygaleri.setId(row.get(0));
            mactivitygaleri.setName(row.get(1));
            mactivitygaleri.setDate(row.get(2));
            mactivitygaleri.setInfo(row.get(3));
            mActivitiesGaleriList.add(mactivitygaleri);
        }
        return mActivitiesGaleriList;
    }

    /**
     * Needs three columns: id, title and value, all kept as strings.
     */
    public static List<NotificationSettingData> bindNotificationSettingsDataList(ArrayList<ArrayList<String>> dtable) {
        List<NotificationSettingData> mSettingList = new ArrayList<>();
        for (List<String> row : dtable) {
            NotificationSettingData msetting = new NotificationSettingData();
            msetting.setId(row.get(0));
            msetting.setTitle(row.get(1));
            msetting.setValue(row.get(2));
            mSettingList.add(msetting);
        }
        return mSettingList;
    }

    /**
     * Needs two columns, a title followed by its detail text.
     */
    public static List<PracticalSolutionsData> bindPracticalDataList(ArrayList<ArrayList<String>> dtable) {
        List<PracticalSolutionsData> mSolutionList = new ArrayList<>();
        for (List<String> row : dtable) {
            PracticalSolutionsData mSolution = new PracticalSolutionsData();
            mSolution.setTitle(row.get(0));
            mSolution.setDetail(row.get(1));
            mSolutionList.add(mSolution);
        }
        return mSolutionList;
    }

    /**
     * Needs four columns: id, title, icon and detail.
     */
    public static List<AgreementData> bindAgrementDataList(ArrayList<ArrayList<String>> dtable) {
        List<AgreementData> mAgreementList = new ArrayList<>();
        for (List<String> row : dtable) {
            AgreementData mAgreement = new AgreementData();
            mAgreement.setRequest_id(row.get(0));
            mAgreement.setRequest_title(row.get(1));
            mAgreement.setRequest_icon(row.get(2));
            mAgreement.setRequest_detail(row.get(3));
            mAgreementList.add(mAgreement);
        }
        return mAgreementList;
    }

    /**
     * Takes a single row, not a table. The row's size decides which layout is assumed. The row
     * must have at least sixteen entries on either path, or IndexOutOfBoundsException is thrown.
     */
    public static User bindUserObject(ArrayList<String> dtable) {
        User mUser = new User();

        // Only a size of exactly 20 takes the full path. A 16-entry row, and also a 21-entry row,
        // take the else branch, which reads indexes 0 to 15 and ignores anything after them.
        if (dtable.size() == 20) {
            mUser.setId(dtable.get(0));
            mUser.setName(dtable.get(1));
            mUser.setSurname(dtable.get(2));
            mUser.setEmail(dtable.get(3));
            mUser.setPhoto(dtable.get(4));
            mUser.setMobile(dtable.get(5));
            mUser.setCity(dtable.get(6));
            mUser.setCountry(dtable.get(7));
            mUser.setGender(dtable.get(8));
            mUser.setDateofbirth(dtable.get(9));
            mUser.setMarried(dtable.get(10));
            mUser.setEducation(dtable.get(11));
            mUser.setSchool(dtable.get(12));
            mUser.setInfo(dtable.get(13));
            mUser.setSubCity(dtable.get(14));
            mUser.setUserCode(dtable.get(15));
            mUser.setFacebook(dtable.get(16));
            mUser.setTwitter(dtable.get(17));
            mUser.setLinked(dtable.get(18));
            mUser.setInstagram(dtable.get(19));
        } else {
            // The first sixteen columns follow the same positions as in the full layout, so
            // changing one index means changing it in both branches.
            mUser.setId(dtable.get(0));
            mUser.setName(dtable.get(1));
            mUser.setSurname(dtable.get(2));
            mUser.setEmail(dtable.get(3));
            mUser.setPhoto(dtable.get(4));
            mUser.setMobile(dtable.get(5));
            mUser.setCity(dtable.get(6));
            mUser.setCountry(dtable.get(7));
            mUser.setGender(dtable.get(8));
            mUser.setDateofbirth(dtable.get(9));
            mUser.setMarried(dtable.get(10));
            mUser.setEducation(dtable.get(11));
            mUser.setSchool(dtable.get(12));
            mUser.setInfo(dtable.get(13));
            mUser.setSubCity(dtable.get(14));
            mUser.setUserCode(dtable.get(15));
            // In place of the four missing social columns, each field gets a fixed placeholder
            // string. Every placeholder has the form number, "[--]", text, and each field has its
            // own leading number.
            mUser.setFacebook("1000[--]Bilgi Bulunamadı");
            mUser.setTwitter("1001[--]Bilgi Bulunamadı");
            mUser.setLinked("1002[--]Bilgi Bulunamadı");
            mUser.setInstagram("1003[--]Bilgi Bulunamadı");
        }
        return mUser;
    }

    /**
     * Needs seven columns. Column 6 holds the related activity id, and every value is kept as a
     * string.
     */
    public static List<Notification> bindNotificationList(ArrayList<ArrayList<String>> dtable) {
        List<Notification> mNotificationList = new ArrayList<>();
        for (List<String> row : dtable) {
            Notification mNotification = new Notification();
            mNotification.setNotification_id(row.get(0));
            mNotification.setNotification_title(row.get(1));
            mNotification.setNotification_text(row.get(2));
            mNotification.setNotification_date(row.get(3));
            mNotification.setNotification_status(row.get(4));
            mNotification.setNotification_type(row.get(5));
            mNotification.setActivity_id(row.get(6));
            mNotificationList.add(mNotification);
        }
        return mNotificationList;
    }

    /**
     * Needs five columns: id, title, image, segue name and badge value, all as text.
     */
    public static List<InitCourier> bindInitCourierDataList(ArrayList<ArrayList<String>> dtable) {
        List<InitCourier> mCourierList = new ArrayList<>();
        for (List<String> row : dtable) {
            InitCourier mCourier = new InitCourier();
            mCourier.setId(row.get(0));
            mCourier.setTitle(row.get(1));
            mCourier.setImage(row.get(2));
            mCourier.setPrepareSegue(row.get(3));
            mCourier.setBadgeValue(row.get(4));
            mCourierList.add(mCourier);
        }
        return mCourierList;
    }

    /**
     * Takes a single row of at least six entries. The order differs from bindUserObject: email is
     * at index 2, mobile at 3, city at 4 and photo at 5. Every other User field is left as the
     * User constructor set it.
     */
    public static User bindCourierUserObject(ArrayList<String> dtable) {
        User mUser = new User();
        mUser.setId(dtable.get(0));
        mUser.setName(dtable.get(1));
        mUser.setEmail(dtable.get(2));
        mUser.setMobile(dtable.get(3));
        mUser.setCity(dtable.get(4));
        mUser.setPhoto(dtable.get(5));
        return mUser;
    }

    /**
     * Needs four columns: title, text, image and a second image.
     */
    public static List<IntroScreen> bindIntroScreenItemList(ArrayList<ArrayList<String>> dtable) {
        List<IntroScreen> mIntroItemList = new ArrayList<>();
        for (List<String> row : dtable) {
            IntroScreen mIntroItem = new IntroScreen();
            mIntroItem.setTitle(row.get(0));
            mIntroItem.setExp(row.get(1));
            mIntroItem.setImage(row.get(2));
            mIntroItem.setmImage1(row.get(3));
            mIntroItemList.add(mIntroItem);
        }
        return mIntroItemList;
    }

    /**
     * Needs thirteen columns, indexes 0 to 12, all copied as strings. Column 12 is stored as the
     * HTML order details.
     */
    public static List<Order> bindOrderList(ArrayList<ArrayList<String>> dtable) {
        List<Order> mOrderList = new ArrayList<>();
        for (List<String> row : dtable) {
            Order mOrder = new Order();
            mOrder.setId(row.get(0));
            mOrder.setRefId(row.get(1));
            mOrder.setProductDetails(row.get(2));
            mOrder.setTotalPayment(row.get(3));
            mOrder.setPaymentMethodText(row.get(4));
            mOrder.setOrderStatus(row.get(5));
            mOrder.setRequestOrderStatusText(row.get(6));
            mOrder.setOrderDate(row.get(7));
            mOrder.setRequestOrderType(row.get(8));
            mOrder.setOrderTypeText(row.get(9));
            mOrder.setRequestOrderTotalText(row.get(10));
            mOrder.setRequestOrderPaymentType(row.get(11));
            mOrder.setHtmlOrderDetails(row.get(12));
            mOrderList.add(mOrder);
        }
        return mOrderList;
    }

    /**
     * Needs eight columns. Columns 3 and 4 fill the two segue fields, and column 7 fills the menu
     * message.
     */
    public static List<Category> bindCategoryList(ArrayList<ArrayList<String>> dtable) {
        List<Category> mCategoryList = new ArrayList<>();
        for (List<String> row : dtable) {
            Category mCategory = new Category();
            mCategory.setcId(row.get(0));
            mCategory.setcTitle(row.get(1));
            mCategory.setcImage(row.get(2));
            mCategory.setcPrepareSeque(row.get(3));
            mCategory.setcPrepareSequeSecond(row.get(4));
            mCategory.setcAccountableStatus(row.get(5));
            mCategory.setcBadgeStatusId(row.get(6));
            mCategory.setcMenuMessage(row.get(7));
            mCategoryList.add(mCategory);
        }
        return mCategoryList;
    }

    /**
     * Needs twenty-six columns. Indexes 0 to 23 match bindActivitiesSpecialDataList, including the
     * "Yok" fallback for an empty profile image, and indexes 24 and 25 add the type number and the
     * type.
     */
    public static List<MainScreen> bindSliderList(ArrayList<ArrayList<String>> dtable) {
        List<MainScreen> mActivitiesList = new ArrayList<>();
        for (List<String> row : dtable) {
            MainScreen mactivity = new MainScreen();
            mactivity.setId(row.get(0));
            mactivity.setCelltype(row.get(1));
            // Same empty-image substitution as in the other activity binders: "" becomes "Yok",
            // and any other value is copied unchanged.
            if (row.get(2).contentEquals("")) {
                mactivity.setProfileImage("Yok");
            } else {
                mactivity.setProfileImage(row.get(2));
            }
            mactivity.setTitle(row.get(3));
            mactivity.setDate(row.get(4));
            mactivity.setDetail(row.get(5));
            mactivity.setContent1(row.get(6));
            mactivity.setContent2(row.get(7));
            mactivity.setInfo1(row.get(8));
            mactivity.setInfo2(row.get(9));
            mactivity.setTotalUser(row.get(10));
            mactivity.setInfo3(row.get(11));
            mactivity.setInfo4(row.get(12));
            mactivity.setCapacity(row.get(13));
            mactivity.setVideoUrl(row.get(14));
            mactivity.setVideoUrl1(row.get(15));
            mactivity.setPrice(row.get(16));
            mactivity.setIsSavedActivity(row.get(17));
            mactivity.setLat(row.get(18));
            mactivity.setLng(row.get(19));
            mactivity.setLat1(row.get(20));
            mactivity.setLng2(row.get(21));
            mactivity.setStatus(row.get(22));
            mactivity.setStatusMessage(row.get(23));
            mactivity.setTypeNumber(row.get(24));
            mactivity.setType(row.get(25));
            mActivitiesList.add(mactivity);
        }
        return mActivitiesList;
    }

    /**
     * Needs twenty-four columns and fills MainScreenNo with the same positions as bindSliderList,
     * minus the two type columns. A 26-column row also works here, because the extra columns are
     * ignored.
     */
    public static List<MainScreenNo> bindSliderList1(ArrayList<ArrayList<String>> dtable) {
        List<MainScreenNo> mActivitiesList = new ArrayList<>();
        for (List<String> row : dtable) {
            MainScreenNo mactivity = new MainScreenNo();
            mactivity.setId(row.get(0));
            mactivity.setCelltype(row.get(1));
            if (row.get(2).contentEquals("")) {
                mactivity.setProfileImage("Yok");
            } else {
                mactivity.setProfileImage(row.get(2));
            }
            mactivity.setTitle(row.get(3));
            mactivity.setDate(row.get(4));
            mactivity.setDetail(row.get(5));
            mactivity.setContent1(row.get(6));
            mactivity.setContent2(row.get(7));
            mactivity.setInfo1(row.get(8));
            mactivity.setInfo2(row.get(9));
            mactivity.setTotalUser(row.get(10));
            mactivity.setInfo3(row.get(11));
            mactivity.setInfo4(row.get(12));
            mactivity.setCapacity(row.get(13));
            mactivity.setVideoUrl(row.get(14));
            mactivity.setVideoUrl1(row.get(15));
            mactivity.setPrice(row.get(16));
            mactivity.setIsSavedActivity(row.get(17));
            mactivity.setLat(row.get(18));
            mactivity.setLng(row.get(19));
            mactivity.setLat1(row.get(20));
            mactivity.setLng2(row.get(21));
            mactivity.setStatus(row.get(22));
            mactivity.setStatusMessage(row.get(23));
            mActivitiesList.add(mactivity);
        }
        return mActivitiesList;
    }

    /**
     * Needs five columns. Only the id in column 0 is parsed as int, and the blocked date in column
     * 4 stays text.
     */
    public static List<BlockedUser> bindBlockedUserList(ArrayList<ArrayList<String>> dtable) {
        List<BlockedUser> mBlockedList = new ArrayList<>();
        for (List<String> row : dtable) {
            BlockedUser mBlockeduser = new BlockedUser();
            mBlockeduser.setId(Integer.parseInt(row.get(0)));
            mBlockeduser.setUsername(row.get(1));
            mBlockeduser.setPhoto(row.get(2));
            mBlockeduser.setValue(row.get(3));
            mBlockeduser.setBlockedDate(row.get(4));
            mBlockedList.add(mBlockeduser);
        }
        return mBlockedList;
    }

    /**
     * Needs four columns: type, date, text and id. Column 0 is read twice, first for the Logger.L
     * call and then for the type, so an empty row fails at that call before any setter runs.
     */
    public static List<ChatMessage> bindChatMessageItems(ArrayList<ArrayList<String>> result) {
        List<ChatMessage> mChatMessage = new ArrayList<ChatMessage>();

        for (List<String> row : result) {
            ChatMessage mMessage = new ChatMessage();
            Logger.L("Binding: " + row.get(0));
            mMessage.setType(row.get(0));
            mMessage.setDate(row.get(1));
            mMessage.setText(row.get(2));
            mMessage.setId(row.get(3));
            mChatMessage.add(mMessage);
        }

        return mChatMessage;
    }

    /**
     * Needs five columns. Both column 0 (request id) and column 1 (user id) are parsed as int, so
     * either one being empty aborts the whole list.
     */
    public static List<FriendRequest> bindFriendRequestList(ArrayList<ArrayList<String>> dtable) {

        List<FriendRequest> mFriendRequestList = new ArrayList<FriendRequest>();

        for (List<String> row : dtable) {
            FriendRequest mFriendRequest = new FriendRequest();
            mFriendRequest.setId(Integer.parseInt(row.get(0)));
            mFriendRequest.setUserId(Integer.parseInt(row.get(1)));
            mFriendRequest.setUsername(row.get(2));
            mFriendRequest.setStatusText(row.get(3));
            mFriendRequest.setPhoto(row.get(4));
            mFriendRequestList.add(mFriendRequest);
        }

        return mFriendRequestList;
    }

    /**
     * Only rows with exactly three columns are bound. Any other row is skipped without an error,
     * so the result can be shorter than the input. For example, [["1","a","b"], ["2","c"]] yields
     * one item.
     */
    public static List<Content1> bindContent1List(ArrayList<ArrayList<String>> dtable) {
        List<Content1> mContentList = new ArrayList<Content1>();
        for (List<String> row : dtable) {
            Content1 content = null;
            if (row.size() == 3) {
                content = new Content1();
                content.setDay(row.get(0));
                content.setM1(row.get(1));
                content.setM2(row.get(2));
                mContentList.add(content);
            }
        }
        return mContentList;
    }

    /**
     * Needs nine columns, indexes 0 to 8. Unlike bindCalenderDateDataList, column 5 is copied as
     * is, so an empty color stays empty instead of becoming "0".
     */
    public static List<CalenderDate> bindContent2List(ArrayList<ArrayList<String>> dtable) {
        List<CalenderDate> mCalenderDateList = new ArrayList<>();
        for (List<String> row : dtable) {
            CalenderDate mDay = new CalenderDate();
            mDay.setDayNumber(row.get(0));
            mDay.setDayCurrentDate(row.get(1));
            mDay.setDayMeetingControl(row.get(2));
            mDay.setDayDayOfWeek(row.get(3));
            mDay.setDaySelectedDate(row.get(4));
            mDay.setDayColor(row.get(5));
            mDay.setDayActivityId(row.get(6));
            mDay.setType(row.get(7));
            mDay.setOpen_type(row.get(8));
            mCalenderDateList.add(mDay);
        }
        return mCalenderDateList;
    }

    /**
     * Needs three columns: id, title and icon, all kept as strings.
     */
    public static List<MeetingType> bindMeetingTypeList(ArrayList<ArrayList<String>> dtable) {
        List<MeetingType> mMeetnigTypeList = new ArrayList<>();
        for (List<String> row : dtable) {
            MeetingType mMeetingType = new MeetingType();
            mMeetingType.setId(row.get(0));
            mMeetingType.setTitle(row.get(1));
            mMeetingType.setIcon(row.get(2));
            mMeetnigTypeList.add(mMeetingType);
        }
        return mMeetnigTypeList;
    }

}
