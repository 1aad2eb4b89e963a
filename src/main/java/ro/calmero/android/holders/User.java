/*
 * Account data model that Gson fills from API JSON. Fields with @SerializedName read the given
 * keys, and the rest are matched by their own names, such as order_history or education_level. It
 * is Serializable with an explicit serialVersionUID, so whole instances can be passed or stored.
 * Besides getters and setters it has a login-input constructor, an empty constructor and a copy
 * constructor. getGdprAgeStatus maps a missing value to 0, while shouldShowPhoneValidation returns
 * its Boolean as is, null included.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.cleancode.login.data.model.MFALabels;
import ro.calmero.android.cleancode.login.data.model.MFARecommendEntity;
import ro.calmero.android.cleancode.user.data.source.GeniusFlags;
import ro.calmero.android.cleancode.user.data.source.Subscription;

@Deprecated
public class User implements Serializable {

    /**
     * Date format expected by the API for the birthday used either on registration either on account details update
     */
    public static final String BIRTHDAY_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Date format returned by the API for the createdOn field
     */
    public static final String CREATED_ON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * To avoid crashes after changes in class used for serialization
     */
    private static final long serialVersionUID = 3420705651339555052l;

    private static final String IS_SAVE_CARD_ENABLED = "is_save_card_without_pay_enabled";

    private static final String CREATED_ON = "created_on";

    /**
     * These public fields can be read and written directly, and Gson binds them to their keys just
     * like the private ones.
     */
    @SerializedName("checksum_hash")
    public String checksumHash;

    @SerializedName("sap_id")
    public String sapId;

    @SerializedName("has_canceled_cards")
    public boolean hasCanceledCards;

    @SerializedName("is_phone_verified")
    public boolean isPhoneVerified;

    @SerializedName("options")
    public UserOptions options;

    /**
     * Nested holder bound by field names to the order_history object. It is Serializable with its
     * own version id because it is serialized as part of User.
     */
    public static class OrderHistory implements Serializable {

        private static final long serialVersionUID = 6270118850563221961l;

        private String track_order;

        private String orders_list;

        public String getTrack_order() {
            return track_order;
        }

        public void setTrack_order(String track_order) {
            this.track_order = track_order;
        }

        public String getOrders_list() {
            return orders_list;
        }

        public void setOrders_list(String orders_list) {
            this.orders_list = orders_list;
        }
    }

    private String password;

    private String tokens;

    private boolean success;

    /**
     * ParseCoreFields casts this long to int when it saves the customer id.
     */
    private long id;

    private String fbId;

    /**
     * the name of the customer (if a customer is logged in)
     */
    private String name;

    private String email;

    private String avatar;

    private String phone;

    /**
     * The landline phone of the currently logged in user.
     */
    private String landline;

    /**
     * Allowed values are "male" or "female".
     */
    private String gender;

    private String birthday;

    /**
     * Display nickname of the customer. If the nickname is not set the customer's name and phone are returned.
     */
    private String nickname;

    /**
     * Education level, can be: 'studies' or 'college'
     */
    private String education_level;

    @SerializedName(CREATED_ON)
    private String mCreatedOnDate;

    @SerializedName(IS_SAVE_CARD_ENABLED)
    private boolean mIsSaveCardEnabled;

    /**
     * Allow user to pay by click from catalog. true/false
     */
    private boolean pay_by_click;

    private OrderHistory order_history;

    private List<String> linked_accounts;

    @SerializedName("genius")
    private GeniusFlags genius;

    @SerializedName("labels")
    private List<String> labels;

    @SerializedName("subscription")
    private Subscription mSubscription;

    @SerializedName("cobrand")
    private CoBrand coBrand;

    @SerializedName("mfa_phone")
    private String mfaPhone;

    /**
     * Boxed so a missing JSON key stays null; getGdprAgeStatus reports that case as 0.
     */
    @SerializedName("gdpr_age_status")
    private Integer gdprAgeStatus;

    @SerializedName("favorite_pickup_point")
    private PickupPoint favoritePickupPoint;

    @SerializedName("emag_pay")
    private EmagPay emagPay;

    @SerializedName("services_widgets")
    List<ServicesWidgetNotification> servicesWidgetNotifications;

    @SerializedName("service_forms")
    private ServiceForm serviceForms;

    /**
     * Sets only email, password and tokens; every other field keeps its default of null, false or
     * 0.
     */
    public User(String email, String password, String tokens) {
        super();
        this.email = email;
        this.password = password;
        this.tokens = tokens;
    }

    public User() {

    }

    /**
     * Copies field by field. Strings and primitives are copied directly, and object fields such as
     * order_history, linked_accounts and favoritePickupPoint are copied by reference, so the copy
     * and the source share them. The last three go through the source's getters and this object's
     * setters, which hand over the same references.
     */
    public User(User user) {
        this.password = user.password;
        this.tokens = user.tokens;
        this.success = user.success;
        this.id = user.id;
        this.fbId = user.fbId;
        this.name = user.name;
        this.email = user.email;
        this.avatar = user.avatar;
        this.phone = user.phone;
        this.landline = user.landline;
        this.gender = user.gender;
        this.birthday = user.birthday;
        this.nickname = user.nickname;
        this.education_level = user.education_level;
        this.mCreatedOnDate = user.mCreatedOnDate;
        this.pay_by_click = user.pay_by_click;
        this.order_history = user.order_history;
        this.linked_accounts = user.linked_accounts;
        this.mIsSaveCardEnabled = user.mIsSaveCardEnabled;
        this.gdprAgeStatus = user.gdprAgeStatus;
        this.favoritePickupPoint = user.favoritePickupPoint;
        this.setSubscription(user.getSubscription());
        this.setEmagPay(user.getEmagPay());
        this.setServiceForms(user.getServiceForms());
    }

    public boolean isSuccess() {
        return success;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setTokens(String tokens) {
        this.tokens = tokens;
    }

    public GeniusFlags getGenius() {
        return genius;
    }

    public void setGenius(GeniusFlags genius) {
        this.genius = genius;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public CoBrand getCoBrand() {
        return coBrand;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public boolean isPay_by_click() {
        return pay_by_click;
    }

    public void setPay_by_click(boolean pay_by_click) {
        this.pay_by_click = pay_by_click;
    }

    public OrderHistory getOrder_history() {
        return order_history;
    }

    public void setOrder_history(OrderHistory order_history) {
        this.order_history = order_history;
    }

    public List<String> getLinked_accounts() {
        return linked_accounts;
    }

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setLinked_accounts(List<String> linked_accounts) {
        this.linked_accounts = linked_accounts;
    }

    public String getCreatedOnDate() {
        return mCreatedOnDate;
    }

    public void setCreatedOnDate(String createdOnDate) {
        this.mCreatedOnDate = createdOnDate;
    }

    public boolean isSaveCardEnabled() {
        return mIsSaveCardEnabled;
    }

    public void setSaveCardEnabled(boolean isSaveCardEnabled){
        this.mIsSaveCardEnabled = isSaveCardEnabled;
    }

    public List<String> getLabels() {
        return labels;
    }

    public PickupPoint getFavoritePickupPoint() {
        return this.favoritePickupPoint;
    }

    public void setFavoritePickupPoint(PickupPoint pickupPoint) {
        this.favoritePickupPoint = pickupPoint;
    }

    public Subscription getSubscription() {
        return mSubscription;
    }

    public void setSubscription(Subscription subscription) {
        mSubscription = subscription;
    }

    public String getMfaPhone() {
        return mfaPhone;
    }

    public void setMfaPhone(String mfaPhone) {
        this.mfaPhone = mfaPhone;
    }

    /**
     * Example: when the JSON had no gdpr_age_status or it was null, this returns 0 instead of
     * failing on unboxing.
     */
    public int getGdprAgeStatus() {
        return gdprAgeStatus != null ? gdprAgeStatus : 0;
    }

    /**
     * The int is boxed on assignment, so after this call the field is no longer null.
     */
    public void setGdprAgeStatus(final int gdprAgeStatus) {
        this.gdprAgeStatus = gdprAgeStatus;
    }

    public EmagPay getEmagPay() {
        return this.emagPay;
    }

    public void setEmagPay(EmagPay emagPay) {
        this.emagPay = emagPay;
    }

    public ServiceForm getServiceForms() {
        return serviceForms;
    }

    public void setServiceForms(ServiceForm serviceForm) {
        this.serviceForms = serviceForm;
    }

    //MARK: - MFA
    @SerializedName("extra_data")
    private MFARecommendEntity mfaOptinExtraData;

    /**
     * Boxed so it stays null when the key is absent; shouldShowPhoneValidation returns it
     * unchanged, so callers must check for null before unboxing.
     */
    @SerializedName("show_phone_validation")
    private Boolean showPhoneValidation;

    @SerializedName("translations")
    private MFALabels translations;


    public MFARecommendEntity getMfaOptinExtraData() {
        return mfaOptinExtraData;
    }

    public Boolean shouldShowPhoneValidation() {
        return showPhoneValidation;
    }

    public MFALabels getTranslations() {
        return translations;
    }

    public List<ServicesWidgetNotification> getServicesWidgetNotifications() {
        return servicesWidgetNotifications;
    }

    /**
     * Backed by the public field filled from is_phone_verified.
     */
    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public UserOptions getOptions() {
        return options;
    }

    /**
     * Backed by the public field filled from has_canceled_cards.
     */
    public boolean hasCanceledCards() {
        return hasCanceledCards;
    }
}
