/*
 * Retrofit builds the client from this interface. Each method returns a Call that is sent only
 * when the caller runs execute or enqueue, and the reply is parsed into the named response class.
 * With FormUrlEncoded each Field becomes one name=value pair of the body, in parameter order, and
 * Retrofit needs at least one Field on such a method. Every parameter is a String, so arguments
 * passed in the wrong order still compile, and the order of language and device_type changes from
 * call to call. The paths have no leading slash, so they are added to the base URL's path.
 */
package tr.brirovex.clubpera.manager.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import tr.brirovex.clubpera.manager.api.response.AdviceFriends;
import tr.brirovex.clubpera.manager.api.response.AgrementResponse;
import tr.brirovex.clubpera.manager.api.response.AttendActivityResponce;
import tr.brirovex.clubpera.manager.api.response.AttendedResponse;
import tr.brirovex.clubpera.manager.api.response.GetActivityContact;
import tr.brirovex.clubpera.manager.api.response.GetAgendaListResponse;
import tr.brirovex.clubpera.manager.api.response.GetCity;
import tr.brirovex.clubpera.manager.api.response.GetCountData;
import tr.brirovex.clubpera.manager.api.response.GetFeedBackResponse;
import tr.brirovex.clubpera.manager.api.response.GetHelpDataListResponse;
import tr.brirovex.clubpera.manager.api.response.GetIntroScreenItemsResponse;
import tr.brirovex.clubpera.manager.api.response.GetNotificationSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.GetPaymentResponse;
import tr.brirovex.clubpera.manager.api.response.GetRulesResponse;
import tr.brirovex.clubpera.manager.api.response.GetSubCity;
import tr.brirovex.clubpera.manager.api.response.HobbyDataResponse;
import tr.brirovex.clubpera.manager.api.response.InitScrResponse;
import tr.brirovex.clubpera.manager.api.response.NoteResponse;
import tr.brirovex.clubpera.manager.api.response.SendOrderCCQuickResponse;
import tr.brirovex.clubpera.manager.api.response.SendRemoveFriends;
import tr.brirovex.clubpera.manager.api.response.SetNotificationSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.SetUserQRCodeResponse;
import tr.brirovex.clubpera.manager.api.response.account.ChangeAccountSettingsResponse;
import tr.brirovex.clubpera.manager.api.response.account.ChangePasswordResponse;
import tr.brirovex.clubpera.manager.api.response.account.GetProfileSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.account.LoginResponse;
import tr.brirovex.clubpera.manager.api.response.account.NewAccountResponse;
import tr.brirovex.clubpera.manager.api.response.account.PasswordRecoveryResponse;
import tr.brirovex.clubpera.manager.api.response.activities.ActivitiesGaleriResponse;
import tr.brirovex.clubpera.manager.api.response.activities.AdviceActivityResponse;
import tr.brirovex.clubpera.manager.api.response.activities.GaleriResponse;
import tr.brirovex.clubpera.manager.api.response.activities.GetActivitiesListResponse;
import tr.brirovex.clubpera.manager.api.response.activities.GetActivitiesSpecialListResponse;
import tr.brirovex.clubpera.manager.api.response.activities.SendActivitiesResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetBlockedUserListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendRequestsResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendsListForChatResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendsListForNewChatResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetFriendshipSettingsDataListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetRandomPeopleListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetSearchingResultResponse;
import tr.brirovex.clubpera.manager.api.response.friend.GetZoneListResponse;
import tr.brirovex.clubpera.manager.api.response.friend.RemoveFriendResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendAcceptRejectFriendResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendBlockUserResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendCloseSettingResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendFriendRequestResponse;
import tr.brirovex.clubpera.manager.api.response.friend.SendFriendsResponse;
import tr.brirovex.clubpera.manager.api.response.notifications.GetNotificationsResponse;
import tr.brirovex.clubpera.manager.api.response.notifications.RemoveNotificationResponse;

/**
 * Every call is a form POST relative to Constants.API_BASE_URL. Callers pass the values already
 * Base64-encoded (a few pass plain text; see the callers), and every reply is the
 * response/rows/row/partN XML read by the response classes. device_type is always "A" (Android).
 */
public interface ApiEndpoint {

    //region Account

    @FormUrlEncoded
    @POST("account/login.php")
    Call<LoginResponse> createLoginRequest(
            @Field("mail") String mail,
            @Field("password") String password,
            @Field("language") String language,
            @Field("token") String token,
            @Field("device_type") String deviceType,
            @Field("reserved1") String reserved1,
            @Field("device_id") String deviceId,
            @Field("reserved2") String reserved2,
            @Field("reserved3") String reserved3,
            @Field("reserved4") String reserved4,
            @Field("version") String version);

    /**
     * Sends the registration state collected in App.userParams, in screen order, then the same
     * language and device values as the login call. The photo file itself is not sent here.
     */
    @FormUrlEncoded
    @POST("account/new_account.php")
    Call<NewAccountResponse> createNewAccountRequest(
            @Field("name") String name,
            @Field("surname") String surname,
            @Field("birthday") String birthday,
            @Field("city") String city,
            @Field("sub_city") String subCity,
            @Field("gender") String gender,
            @Field("married") String married,
            @Field("education") String education,
            @Field("school") String school,
            @Field("image_name") String imageName,
            @Field("social_account") String socialAccount,
            @Field("info") String info,
            @Field("mail") String mail,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("offer_info") String offerInfo,
            @Field("language") String language,
            @Field("token") String token,
            @Field("device_type") String deviceType,
            @Field("device_id") String deviceId,
            @Field("version") String version);

    /**
     * Names the member by mail alone, with no user_id or token. Here device_type comes before
     * language, the reverse of login.
     */
    @FormUrlEncoded
    @POST("account/password_recovery.php")
    Call<PasswordRecoveryResponse> createPasswordRecoveryRequest(
            @Field("mail") String mail,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * Both passwords go out in one body as given. Nothing here compares them.
     */
    @FormUrlEncoded
    @POST("account/change_password.php")
    Call<ChangePasswordResponse> createChangePasswordRequest(
            @Field("user_id") String userId,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * Carries the profile fields of new_account plus user_id and user_code, but no password,
     * image_name, offer_info or token. With Retrofit a null argument drops its field from the
     * body. Note that city and sub_city come near the end here, not after birthday.
     */
    @FormUrlEncoded
    @POST("account/change_account_settings.php")
    Call<ChangeAccountSettingsResponse> createChangeAccountSettingsRequest(
            @Field("name") String name,
            @Field("surname") String surname,
            @Field("mail") String mail,
            @Field("phone") String phone,
            @Field("user_id") String userId,
            @Field("birthday") String birthday,
            @Field("married") String married,
            @Field("education") String education,
            @Field("info") String info,
            @Field("gender") String gender,
            @Field("school") String school,
            @Field("social_account") String socialAccount,
            @Field("device_type") String deviceType,
            @Field("language") String language,
            @Field("city") String city,
            @Field("sub_city") String subCity,
            @Field("user_code") String userCode);

    /**
     * Sends only user_id, language and device_type, in that order.
     */
    @FormUrlEncoded
    @POST("account/get_profile_settings.php")
    Call<GetProfileSettingsDataListResponse> createGetProfileSettingsDataListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * deviceId goes out as the Base64-encoded ANDROID_ID, like the other fields.
     */
    @FormUrlEncoded
    @POST("account/set_user_qr_code.php")
    Call<SetUserQRCodeResponse> createSetUserQRCodeRequest(
            @Field("user_id") String userId,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    //endregion

    //region General

    /**
     * userId is the plain text "0" for a guest.
     */
    @FormUrlEncoded
    @POST("general/init_screen.php")
    Call<InitScrResponse> createInitScrRequest(
            @Field("user_id") String userId,
            @Field("version") String version,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Its only field is language, with no user_id or device_type.
     */
    @FormUrlEncoded
    @POST("general/get_intro_screen_items.php")
    Call<GetIntroScreenItemsResponse> createGetIntroScreenItemsRequest(
            @Field("language") String language);

    /**
     * The second value is the language on the registration screen and "1" on the account screen.
     */
    @FormUrlEncoded
    @POST("general/get_city_list.php")
    Call<GetCity> createGetCityResponseRequest(
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * city_id is the only location field in this call, and device_type comes before language.
     */
    @FormUrlEncoded
    @POST("general/get_sub_city_list.php")
    Call<GetSubCity> createGetSubCityResponseRequest(
            @Field("city_id") String cityId,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * country_id is its only field, with no user_id, language or device_type.
     */
    @FormUrlEncoded
    @POST("general/get_zone_list.php")
    Call<GetZoneListResponse> createGetZoneListRequest(@Field("country_id") String countryId);

    /**
     * key is sent as given next to user_id, and language comes before device_type.
     */
    @FormUrlEncoded
    @POST("general/get_rules.php")
    Call<GetRulesResponse> createGetRulesResponseRequest(
            @Field("user_id") String userId,
            @Field("key") String key,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Has the same three fields as get_help_data_list below, with device_type before language.
     */
    @FormUrlEncoded
    @POST("general/get_agreement_list.php")
    Call<AgrementResponse> createAgreementDataListRequest(
            @Field("user_id") String userId,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * Has the same fields and order as the agreement call above, but a different path and reply
     * class.
     */
    @FormUrlEncoded
    @POST("general/get_help_data_list.php")
    Call<GetHelpDataListResponse> createGetHelpDataListRequest(
            @Field("user_id") String userId,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * note goes between user_id and language, and language comes before device_type.
     */
    @FormUrlEncoded
    @POST("general/send_help_note.php")
    Call<NoteResponse> createNoteRequest(
            @Field("user_id") String userId,
            @Field("note") String note,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Has the same three fields as get_payment: user_id, then language, then device_type.
     */
    @FormUrlEncoded
    @POST("general/get_feedback_form.php")
    Call<GetFeedBackResponse> createFeedBackRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    //endregion

    //region Payment

    @FormUrlEncoded
    @POST("payment/get_payment.php")
    Call<GetPaymentResponse> createGetPaymentRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * card is the comma-joined card data, Base64-encoded six times over by PaymentInfo.
     */
    @FormUrlEncoded
    @POST("payment/send_order.php")
    Call<SendOrderCCQuickResponse> createSendOrderRequest(
            @Field("user_id") String userId,
            @Field("reserved1") String reserved1,
            @Field("amount") String amount,
            @Field("card") String card,
            @Field("reserved2") String reserved2,
            @Field("token") String token,
            @Field("reserved3") String reserved3,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    //endregion

    //region Notifications

    @FormUrlEncoded
    @POST("notifications/get_notifications.php")
    Call<GetNotificationsResponse> createGetNotificationsRequest(
            @Field("user_id") String userId,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * Sends language but no device_type, unlike the other notification calls.
     */
    @FormUrlEncoded
    @POST("notifications/remove_notification.php")
    Call<RemoveNotificationResponse> createRemoveNotificationRequest(
            @Field("user_id") String userId,
            @Field("notification_id") String notificationId,
            @Field("language") String language);

    /**
     * Has the same fields and order as get_notification_settings' neighbour get_notifications,
     * except that language comes before device_type here.
     */
    @FormUrlEncoded
    @POST("notifications/get_notification_settings.php")
    Call<GetNotificationSettingsDataListResponse> createGetNotificationSettingsDataListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * setting_id and value come before language and device_type. set_friendship_setting takes the
     * same pair without those two.
     */
    @FormUrlEncoded
    @POST("notifications/set_notification_setting.php")
    Call<SetNotificationSettingsDataListResponse> createSetNotificationSettingsDataListRequest(
            @Field("user_id") String userId,
            @Field("setting_id") String settingId,
            @Field("value") String value,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    //endregion

    //region Friends

    @FormUrlEncoded
    @POST("friends/get_friend_settings_list.php")
    Call<GetFriendSettingsDataListResponse> createGetFriendSettingsDataListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Has the same fields and order as get_friend_settings_list above.
     */
    @FormUrlEncoded
    @POST("friends/get_friendship_settings.php")
    Call<GetFriendshipSettingsDataListResponse> createGetFriendshipSettingsDataListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Sends only user_id, setting_id and value, with no language or device_type.
     */
    @FormUrlEncoded
    @POST("friends/set_friendship_setting.php")
    Call<SendCloseSettingResponse> createSendCloseSetttingRequest(
            @Field("user_id") String userId,
            @Field("setting_id") String settingId,
            @Field("value") String value);

    /**
     * user_id is its only field.
     */
    @FormUrlEncoded
    @POST("friends/get_friend_list.php")
    Call<GetFriendsDataListResponse> createGetFriendsDataListRequest(
            @Field("user_id") String userId);

    /**
     * Its reply class is SendRemoveFriends, whose name does not end in Response.
     */
    @FormUrlEncoded
    @POST("friends/remove_friend.php")
    Call<SendRemoveFriends> createSendRemoveUserRequest(
            @Field("user_id") String userId,
            @Field("friend_id") String friendId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Like get_friend_list, its only field is user_id.
     */
    @FormUrlEncoded
    @POST("friends/get_blocked_user_list.php")
    Call<GetBlockedUserListResponse> createGetBlockedFriendListRequest(
            @Field("user_id") String userId);

    /**
     * status goes between friend_id and language.
     */
    @FormUrlEncoded
    @POST("friends/block_user.php")
    Call<SendBlockUserResponse> createSendBlockUserRequest(
            @Field("user_id") String userId,
            @Field("friend_id") String friendId,
            @Field("status") String status,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * option is sent as given after user_id.
     */
    @FormUrlEncoded
    @POST("friends/get_friend_requests.php")
    Call<GetFriendRequestsResponse> createGetFriendRequestsRequest(
            @Field("user_id") String userId,
            @Field("option") String option,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Starts with request_id, not user_id, and carries both user_id and request_user_id, so the
     * two user ids are easy to swap by mistake.
     */
    @FormUrlEncoded
    @POST("friends/answer_friend_request.php")
    Call<SendAcceptRejectFriendResponse> createSendAcceptRejectFriendRequest(
            @Field("request_id") String requestId,
            @Field("option") String option,
            @Field("user_id") String userId,
            @Field("request_user_id") String requestUserId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Carries request_id and friend_id but no user_id.
     */
    @FormUrlEncoded
    @POST("friends/cancel_friend_request.php")
    Call<RemoveFriendResponse> createRemoveFriendRequest(
            @Field("request_id") String requestId,
            @Field("friend_id") String friendId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * friend_id is the member who receives the request, and user_id is the sender.
     */
    @FormUrlEncoded
    @POST("friends/send_friend_request.php")
    Call<SendFriendRequestResponse> createSendFriendRequest(
            @Field("user_id") String userId,
            @Field("friend_id") String friendId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * The same request as createSendFriendRequest, sent from an activity's attendee list.
     */
    @FormUrlEncoded
    @POST("friends/send_friend_request.php")
    Call<SendFriendsResponse> createSendFriendsRequest(
            @Field("user_id") String userId,
            @Field("friend_id") String friendId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Has the same four fields as get_random_people below, with no language or device_type.
     */
    @FormUrlEncoded
    @POST("friends/search_people.php")
    Call<GetSearchingResultResponse> createGetSearchingResultRequest(
            @Field("user_id") String userId,
            @Field("search") String search,
            @Field("gender") String gender,
            @Field("city") String city);

    /**
     * Has the same fields and order as search_people, but a different path and reply class.
     */
    @FormUrlEncoded
    @POST("friends/get_random_people.php")
    Call<GetRandomPeopleListResponse> createGetRandomPeopleListRequest(
            @Field("user_id") String userId,
            @Field("search") String search,
            @Field("gender") String gender,
            @Field("city") String city);

    /**
     * search follows user_id, and there is no language or device_type.
     */
    @FormUrlEncoded
    @POST("friends/get_chat_list.php")
    Call<GetFriendsListForChatResponse> createGetFriendListForChatRequest(
            @Field("user_id") String userId,
            @Field("search") String search);

    /**
     * user_id is its only field.
     */
    @FormUrlEncoded
    @POST("friends/get_new_chat_friend_list.php")
    Call<GetFriendsListForNewChatResponse> createGetFriendListForNewChatRequest(
            @Field("user_id") String userId);

    /**
     * name, surname, phone and note describe the recommended person, followed by language and
     * device_type.
     */
    @FormUrlEncoded
    @POST("friends/recommend_person.php")
    Call<AdviceFriends> createfriendsRequest(
            @Field("user_id") String userId,
            @Field("name") String name,
            @Field("surname") String surname,
            @Field("phone") String phone,
            @Field("note") String note,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    //endregion

    //region Activities

    @FormUrlEncoded
    @POST("activities/get_agenda_list.php")
    Call<GetAgendaListResponse> createGetAgendaListRequest(
            @Field("user_id") String userId,
            @Field("month") String month,
            @Field("year") String year,
            @Field("meeting_type") String meetingType,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * The activities of one day; date is the selected-date value the agenda sent for that day.
     */
    @FormUrlEncoded
    @POST("activities/get_activities_list.php")
    Call<GetActivitiesListResponse> createGetActivitiesListRequest(
            @Field("user_id") String userId,
            @Field("date") String date,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Has the fields of get_activities_list, with activity_id in place of date.
     */
    @FormUrlEncoded
    @POST("activities/get_activity_detail.php")
    Call<GetActivitiesSpecialListResponse> createGetActivitiesSpecialDataListRequest(
            @Field("user_id") String userId,
            @Field("activity_id") String activityId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * guests, guest_count and selected_guest come after language and device_type, so they are the
     * last three arguments.
     */
    @FormUrlEncoded
    @POST("activities/join_activity.php")
    Call<SendActivitiesResponse> createSendActivityRequest(
            @Field("user_id") String userId,
            @Field("activity_id") String activityId,
            @Field("language") String language,
            @Field("device_type") String deviceType,
            @Field("guests") String guests,
            @Field("guest_count") String guestCount,
            @Field("selected_guest") String selectedGuest);

    /**
     * device_type comes before language, the reverse of get_activity_contract below.
     */
    @FormUrlEncoded
    @POST("activities/get_guest_count_data.php")
    Call<GetCountData> createCountRequest(
            @Field("user_id") String userId,
            @Field("device_type") String deviceType,
            @Field("language") String language);

    /**
     * Sends user_id, language and device_type, with no activity_id.
     */
    @FormUrlEncoded
    @POST("activities/get_activity_contract.php")
    Call<GetActivityContact> createContactRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * The gender and city filters come after device_type, at the end of the call.
     */
    @FormUrlEncoded
    @POST("activities/get_attend_user_list.php")
    Call<AttendActivityResponce> createAttendUserDataListRequest(
            @Field("user_id") String userId,
            @Field("activity_id") String activityId,
            @Field("language") String language,
            @Field("device_type") String deviceType,
            @Field("gender") String gender,
            @Field("city") String city);

    /**
     * Sends user_id, language and device_type, with no activity_id.
     */
    @FormUrlEncoded
    @POST("activities/get_attended_list.php")
    Call<AttendedResponse> createAttendedDataListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * note goes between user_id and language, as in send_help_note.
     */
    @FormUrlEncoded
    @POST("activities/send_activity_advice.php")
    Call<AdviceActivityResponse> createAdviceRequest(
            @Field("user_id") String userId,
            @Field("note") String note,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Lists galleries for user_id only. get_galeri_photos then takes an activity_id.
     */
    @FormUrlEncoded
    @POST("activities/get_galeri_list.php")
    Call<ActivitiesGaleriResponse> createGetActivitiesGaleriListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    /**
     * Has the fields of get_activity_detail, in the same order.
     */
    @FormUrlEncoded
    @POST("activities/get_galeri_photos.php")
    Call<GaleriResponse> createGetGaleriListRequest(
            @Field("user_id") String userId,
            @Field("activity_id") String activityId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    //endregion

    //region Hobby groups

    @FormUrlEncoded
    @POST("hobby_groups/get_hobby_list.php")
    Call<HobbyDataResponse> createHobbyListRequest(
            @Field("user_id") String userId,
            @Field("language") String language,
            @Field("device_type") String deviceType);

    //endregion
}
