/*
 * Groups a live game summary, order info and jackpot into one value with public fields; equals,
 * hashCode and toString work field by field.
 */
package app.response;

import app.model.Jackpot;

import kotlin.jvm.internal.Intrinsics;

public final class HomeResponse {
    public GameSummary liveGame;
    public OrderInfo order;
    public Jackpot jackpot;

    /**
     * Bit 2 has no effect. Bit 1 clears liveGame and bit 4 clears jackpot; otherwise the
     * values passed in are kept.
     */
    public HomeResponse(GameSummary liveGame, OrderInfo order, Jackpot jackpotData, int mask) {
        if((mask & 1) != 0) {
            liveGame = null;
        }
        if((mask & 2) != 0) {
        }
        if((mask & 4) != 0) {
            jackpotData = null;
        }
        // fields keep the values passed in, unless cleared by the mask
        this.liveGame = liveGame;
        this.order = order;
        this.jackpot = jackpotData;
    }

    public HomeResponse() {
        // Mask 7 sets bits 1, 2 and 4, and all three arguments are null anyway, so every field
        // starts null.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object object0) {
        if(this != object0) {
            if(object0 instanceof HomeResponse) {
                // The three fields are compared in order and the first mismatch returns false;
                // null equals null.
                if(Intrinsics.areEqual(this.liveGame, ((HomeResponse)object0).liveGame)) {
                    if(Intrinsics.areEqual(this.order, ((HomeResponse)object0).order)) {
                        return Intrinsics.areEqual(this.jackpot, ((HomeResponse)object0).jackpot);
                    }
                    return false;

                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        GameSummary GameSummaryData = this.liveGame;
        int v = 0;
        // Each field's hash, or 0 when the field is null, is folded in with a factor of 31, so an
        // instance with all fields null hashes to 0.
        int v1 = (GameSummaryData == null ? 0 : GameSummaryData.hashCode()) * 0x1F;
        OrderInfo OrderInfo = this.order;
        int v2 = (v1 + (OrderInfo == null ? 0 : OrderInfo.hashCode())) * 0x1F;
        Jackpot StrikeData = this.jackpot;
        if(StrikeData != null) {
            v = StrikeData.hashCode();
        }
        return v2 + v;
    }

    @Override
    public String toString() {
        // Each field prints through its own toString, or as null.
        return "HomeResponse(liveGame=" + this.liveGame + ", order=" + this.order + ", jackpot=" + this.jackpot + ')';
    }
}
