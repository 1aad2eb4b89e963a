/*
 * Models a showroom list response. The top-level "data" array becomes a list of Showroom objects,
 * and each Showroom holds a title, a locality and a list of DeliveryPoint entries. Each delivery
 * point carries its key, name, schedule, location text, coordinates, type, description, address
 * and phone numbers. Gson maps every field through @SerializedName using the private key
 * constants, so the constant values, not the field names, decide which JSON keys are read. Getters
 * hand back the stored references directly, so lists obtained from them are the live ones held by
 * the object.
 */
package ro.calmero.android.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ro.calmero.android.holders.LocationCoordinates;

public class GetShowroomsListResponse extends BaseResponseEmag {

    /**
     * Default generated serial version UID.
     */
    private static final long serialVersionUID = -7165511575858898888L;

    /**
     * JSON key for the showroom array; changing this string changes which key is read.
     */
    private static final String DATA = "data";

    /**
     * Stays null when the response has no "data" key.
     */
    @SerializedName(DATA)
    private List<Showroom> mShowroomList;

    /**
     * Retrieves showroom.
     *
     * @return Showroom.
     */
    public List<Showroom> getShowroomList() {
        // Returns the stored list itself, not a copy, so edits made through it change this
        // response.
        return mShowroomList;
    }

    /**
     * Sets showroom.
     *
     * @param showroomList Showroom.
     */
    public void setShowroomList(List<Showroom> showroomList) {
        // Stores the given reference without copying it.
        mShowroomList = showroomList;
    }

    /**
     * Declared static, so a Showroom can be built and deserialized without an enclosing response
     * object.
     */
    public static class Showroom implements Serializable {

        /**
         * Default generated serial version UID.
         */
        private static final long serialVersionUID = 4136078541150004889L;

        private static final String TITLE = "title";
        private static final String LOCALITY = "locality";
        private static final String DELIVERY_POINTS = "delivery_points";

        @SerializedName(TITLE)
        private String mTitle;

        @SerializedName(LOCALITY)
        private String mLocality;

        @SerializedName(DELIVERY_POINTS)
        private List<DeliveryPoint> mDeliveryPoints;

        /**
         * This copy constructor is the only declared constructor, so building a Showroom by hand
         * requires an existing one. The copy is shallow: both objects share the same
         * delivery-point list, so adding to or removing from it shows in both. Passing null throws
         * NullPointerException at the first getter call.
         */
        public Showroom(Showroom showroom) {
            mTitle = showroom.getTitle();
            mLocality = showroom.getLocality();
            // Copies the list reference, not its elements.
            mDeliveryPoints = showroom.getDeliveryPoints();
        }

        /**
         * Retrieves locality.
         *
         * @return Locality.
         */
        public String getLocality() {
            return mLocality;
        }

        /**
         * Sets locality.
         *
         * @param locality Locality.
         */
        public void setLocality(String locality) {
            mLocality = locality;
        }

        /**
         * Retrieves delivery points.
         *
         * @return Delivery points.
         */
        public List<DeliveryPoint> getDeliveryPoints() {
            // The live list, which is also shared with any Showroom built from this one by the
            // copy constructor.
            return mDeliveryPoints;
        }

        /**
         * Sets delivery points.
         *
         * @param deliveryPoints Delivery points.
         */
        public void setDeliveryPoints(List<DeliveryPoint> deliveryPoints) {
            // Replaces the reference only; a copy made earlier keeps pointing at the old list.
            mDeliveryPoints = deliveryPoints;
        }

        /**
         * Retrieves title.
         *
         * @return Title.
         */
        public String getTitle() {
            return mTitle;
        }

        /**
         * Sets title.
         *
         * @param title Title.
         */
        public void setTitle(String title) {
            mTitle = title;
        }

        /**
         * Static and without declared constructors, so it has the implicit no-argument
         * constructor.
         */
        public static class DeliveryPoint implements Serializable {

            /**
             * Default generated serial version UID.
             */
            private static final long serialVersionUID = 8504231194970246920L;

            /**
             * Each constant is the JSON key for the field annotated with it below.
             */
            private static final String KEY = "key";
            private static final String NAME = "name";
            private static final String SCHEDULE = "schedule";
            private static final String LOCATION = "location";
            private static final String COORDINATES = "coordinates";
            private static final String TYPE = "type";
            private static final String DESCRIPTION = "description";
            /**
             * The address and the location are separate strings, and the coordinates are a
             * separate nested object.
             */
            private static final String ADDRESS = "address";
            /**
             * Read as a single string, so a JSON array under this key would not fit this field.
             */
            private static final String PHONE_NUMBERS = "phone_numbers";

            @SerializedName(KEY)
            private String mKey;

            @SerializedName(NAME)
            private String mName;

            @SerializedName(SCHEDULE)
            private String mSchedule;

            @SerializedName(LOCATION)
            private String mLocation;

            /**
             * Unlike the other fields, this one holds a nested LocationCoordinates object rather
             * than a string.
             */
            @SerializedName(COORDINATES)
            private LocationCoordinates mCoordinates;

            @SerializedName(TYPE)
            private String mType;

            @SerializedName(DESCRIPTION)
            private String mDescription;

            @SerializedName(ADDRESS)
            private String mAddress;

            /**
             * The phone numbers arrive together in one string; any splitting into separate numbers
             * happens outside this class.
             */
            @SerializedName(PHONE_NUMBERS)
            private String mPhoneNumbers;

            /**
             * Retrieves key.
             *
             * @return Key.
             */
            public String getKey() {
                return mKey;
            }

            /**
             * Sets key.
             *
             * @param key Key.
             */
            public void setKey(String key) {
                mKey = key;
            }

            /**
             * Retrieves name.
             *
             * @return Name.
             */
            public String getName() {
                return mName;
            }

            /**
             * Sets name.
             *
             * @param name Name.
             */
            public void setName(String name) {
                mName = name;
            }

            /**
             * Retrieves schedule.
             *
             * @return Schedule.
             */
            public String getSchedule() {
                return mSchedule;
            }

            /**
             * Sets schedule.
             *
             * @param schedule Schedule.
             */
            public void setSchedule(String schedule) {
                mSchedule = schedule;
            }

            /**
             * Retrieves location.
             *
             * @return Location.
             */
            public String getLocation() {
                return mLocation;
            }

            /**
             * Sets location.
             *
             * @param location Location.
             */
            public void setLocation(String location) {
                mLocation = location;
            }

            /**
             * Retrieves coordinates.
             *
             * @return Coordinates.
             */
            public LocationCoordinates getCoordinates() {
                return mCoordinates;
            }

            /**
             * Sets coordinates.
             *
             * @param locationCoordinates Coordinates.
             */
            public void setCoordinates(LocationCoordinates locationCoordinates) {
                mCoordinates = locationCoordinates;
            }

            /**
             * Retrieves type.
             *
             * @return Type.
             */
            public String getType() {
                return mType;
            }

            /**
             * Sets type.
             *
             * @param type Type.
             */
            public void setType(String type) {
                mType = type;
            }

            /**
             * Retrieves description.
             *
             * @return Description.
             */
            public String getDescription() {
                return mDescription;
            }

            /**
             * Sets description.
             *
             * @param description Description.
             */
            public void setDescription(String description) {
                mDescription = description;
            }

            /**
             * Retrieves address.
             *
             * @return Address.
             */
            public String getAddress() {
                return mAddress;
            }

            /**
             * Sets address.
             *
             * @param address Address.
             */
            public void setAddress(String address) {
                mAddress = address;
            }

            /**
             * Retrieves phone numbers.
             *
             * @return Phone numbers.
             */
            public String getPhoneNumbers() {
                return mPhoneNumbers;
            }

            /**
             * Sets phone numbers.
             *
             * @param phoneNumbers Phone numbers.
             */
            public void setPhoneNumbers(String phoneNumbers) {
                mPhoneNumbers = phoneNumbers;
            }
        }
    }

}
