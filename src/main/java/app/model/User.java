/*
 * A Gson-mapped model in which each field's JSON key is its @SerializedName. Parcelable writes the
 * whole object as one JSON string that CREATOR parses back, so any field added with a JSON name
 * also travels between screens without touching the parcel code. Most fields are Strings, even
 * numeric ones such as money and the correct-answers count. id, stars and erasers are boxed
 * Integers, so null means the value was absent. The long constructor takes every field except the
 * correct-answers count, and only amount and erasers have setters.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user or another player, as the server sends it and as it is saved under "USER" in
 * the preferences. Several screens read one value under different names (token and access token,
 * name and user name, photo and picture): those getters read the same field.
 */
public final class User implements Parcelable {

    /**
     * Reads the single JSON string that writeToParcel wrote and lets Gson rebuild the user, so
     * every serialized field survives the trip, including the one the constructor skips.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            return new Gson().fromJson(parcel.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            // An array of nulls of the right type, as Parcelable requires.
            return new User[size];
        }
    };

    /**
     * Boxed, so a response without an id leaves null; getId and getUserId then return null, and
     * unboxing that into an int throws.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * The token sent with requests, for example the opponent search on the challenges screen; both
     * getToken and getAccessToken return it.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("fullname")
    private String fullName;
    @SerializedName("password")
    private String password;
    @SerializedName("email")
    private String email;
    /**
     * lastName is kept apart from fullName, and none of the name getters return it.
     */
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("facebook_id")
    private String facebookId;
    @SerializedName("facebook_token")
    private String facebookToken;
    @SerializedName("username")
    private String username;
    @SerializedName("google_id")
    private String googleId;
    @SerializedName("google_token")
    private String googleToken;
    /**
     * The phone number and its country code come as separate fields, and newPhone with
     * newPhoneCountryCode form a second such pair.
     */
    @SerializedName("phone_number")
    private String phone;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("phone_country_code")
    private String phoneCountryCode;
    @SerializedName("new_phone_number")
    private String newPhone;
    @SerializedName("new_phone_country_code")
    private String newPhoneCountryCode;
    @SerializedName("paypal_email")
    private String paypalEmail;
    /**
     * money stays as the server's text, so no parsing or rounding happens here.
     */
    @SerializedName("money")
    private String money;
    /**
     * amount has a setter, so its value can change after the user is built or parsed.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("status")
    private String status;
    /**
     * A boxed count; the leaderboard's factory fills it from a winner's daily stars.
     */
    @SerializedName("stars")
    private Integer stars;
    /**
     * erasers also has a setter, so the count can be updated on an existing user.
     */
    @SerializedName("erasers")
    private Integer erasers;
    @SerializedName("gender")
    private String gender;
    @SerializedName("date_of_birth")
    private String birthDate;
    @SerializedName("country")
    private String country;
    /**
     * Text, and the one field the constructor does not take, so only Gson sets it, from JSON or
     * from a parcel.
     */
    @SerializedName("number_of_correct_answers")
    private String correctAnswers;

    /**
     * Kotlin's default-argument constructor: a set bit of the mask leaves that argument at its
     * default, which is null, or 0 for the two counts, the value every caller passes there.
     */
    public User(Integer id, String accessToken, String fullName, String password, String email,
                String lastName, String facebookId, String facebookToken, String username, String googleId,
                String googleToken, String phone, String pictureUrl, String phoneCountryCode, String newPhone,
                String newPhoneCountryCode, String paypalEmail, String money, String amount, String status,
                Integer stars, Integer erasers, String gender, String birthDate, String country, int mask) {
        // Each argument goes straight into its field with no checks, so a null stays null.
        this.id = id;
        this.accessToken = accessToken;
        this.fullName = fullName;
        this.password = password;
        this.email = email;
        this.lastName = lastName;
        this.facebookId = facebookId;
        this.facebookToken = facebookToken;
        this.username = username;
        this.googleId = googleId;
        this.googleToken = googleToken;
        this.phone = phone;
        this.pictureUrl = pictureUrl;
        this.phoneCountryCode = phoneCountryCode;
        this.newPhone = newPhone;
        this.newPhoneCountryCode = newPhoneCountryCode;
        this.paypalEmail = paypalEmail;
        this.money = money;
        this.amount = amount;
        this.status = status;
        this.stars = stars;
        this.erasers = erasers;
        this.gender = gender;
        this.birthDate = birthDate;
        this.country = country;
    }

    public String getCorrectAnswers() {
        return correctAnswers;
    }

    /** The id under the name the daily games' helpers read. */
    public Integer getUserId() {
        return id;
    }

    public Integer getId() {
        return id;
    }

    public String getToken() {
        return accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return fullName;
    }

    public String getUserName() {
        return fullName;
    }

    public String getUsername() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return pictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPhotoUrl() {
        return pictureUrl;
    }

    public String getAvatarUrl() {
        return pictureUrl;
    }

    public String getImage() {
        return pictureUrl;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getNewPhoneCountryCode() {
        return newPhoneCountryCode;
    }

    public String getPaypalEmail() {
        return paypalEmail;
    }

    public String getMoney() {
        return money;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        // Changes only this object; a parcel already written keeps the old value.
        this.amount = amount;
    }

    public Integer getStars() {
        return stars;
    }

    public Integer getErasers() {
        return erasers;
    }

    public void setErasers(Integer erasers) {
        this.erasers = erasers;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so 0.
        return 0;
    }

    /** The user travels as its JSON, which CREATOR reads back. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // One string holds the whole user. A new Gson with default settings is used each time, so
        // null fields are left out of the JSON and come back as null.
        parcel.writeString(new Gson().toJson(this));
    }
}
