/*
 * Holds one badge as Gson fills it from the JSON keys icon, id, type and unlocked; getters expose
 * all but id, and any absent key leaves its field null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Badge {
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("unlocked")
    private Boolean unlocked;

    public final String getIcon() {
        return this.icon;
    }

    public final String getType() {
        return this.type;
    }

    public final Boolean getUnlocked() {
        return this.unlocked;
    }
}
