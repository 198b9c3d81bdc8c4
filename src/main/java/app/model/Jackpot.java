/*
 * Holds prize pool amounts for each game mode, with coins as int and money as float, mapped from
 * JSON through @SerializedName names. The class has no constructor, no setters, and no getters for
 * id or the challenge pair. Even so, equals and hashCode use all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Jackpot {

    /**
     * Part of equality and the hash even though nothing here exposes it.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("daily_coins")
    private int dailyCoins;

    @SerializedName("daily_money")
    private float dailyMoney;

    @SerializedName("challenge_coins")
    private int challengeCoins;

    @SerializedName("challenge_money")
    private float challengeMoney;

    @SerializedName("dozen_coins")
    private int dozenCoins;

    @SerializedName("dozen_money")
    private float dozenMoney;

    public final int getDailyCoins() {
        return this.dailyCoins;
    }
    public final float getDailyMoney() {
        return this.dailyMoney;
    }
    public final int getDozenCoins() {
        return this.dozenCoins;
    }
    public final float getDozenMoney() {
        return this.dozenMoney;
    }


    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
     * Float.hashCode, so equal objects always hash alike.
     */
    public boolean equals(@Nullable Object o) {
        if(this != o) {
            if(o instanceof Jackpot) {
                Jackpot other = (Jackpot)o;
                if(this.id == other.id && this.dailyCoins == other.dailyCoins && Float.compare(this.dailyMoney, other.dailyMoney) == 0 && this.challengeCoins == other.challengeCoins && Float.compare(this.challengeMoney, other.challengeMoney) == 0 && this.dozenCoins == other.dozenCoins && Float.compare(this.dozenMoney, other.dozenMoney) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the seven fields in declaration order with factor 31. An instance whose fields are
     * all zero hashes to 0.
     */
    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        result = (Integer.hashCode(this.dailyCoins) + result) * 31;
        result = (Float.hashCode(this.dailyMoney) + result) * 31;
        result = (Integer.hashCode(this.challengeCoins) + result) * 31;
        result = (Float.hashCode(this.challengeMoney) + result) * 31;
        result = (Integer.hashCode(this.dozenCoins) + result) * 31;
        return Float.hashCode(this.dozenMoney) + result;
    }


    @NotNull
    public String toString() {
        return "Jackpot(id=" + this.id + ", dailyCoins=" + this.dailyCoins + ", dailyMoney=" + this.dailyMoney + ", challengeCoins=" + this.challengeCoins + ", challengeMoney=" + this.challengeMoney + ", dozenCoins=" + this.dozenCoins + ", dozenMoney=" + this.dozenMoney + ")";
    }
}
