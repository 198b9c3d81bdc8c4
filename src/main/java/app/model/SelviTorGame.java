/*
 * Pairs a game summary with a DateModel time so both can travel together between Android
 * components as one Parcelable. The parcel holds the summary's own parcel body followed by the
 * time's, with no presence flags or class names. SelviTorGameCreator therefore rebuilds each part
 * through its CREATOR in that fixed order. equals and hashCode combine both parts null-safely.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.remote.request.DateModel;
import app.response.GameSummary;
import kotlin.jvm.internal.Intrinsics;
import util.Helpers;

public final class SelviTorGame implements Parcelable {
    public static final Creator CREATOR = new SelviTorGameCreator();
    /**
     * Both fields are public and mutable, so any holder can replace the summary or the time after
     * construction.
     */
    public DateModel currentTime;
    public GameSummary selviTorGameResponse;

    public static final class SelviTorGameCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the summary is read before the time,
            // matching writeToParcel.
            return new SelviTorGame((GameSummary) GameSummary.CREATOR.createFromParcel(parcel), (DateModel) DateModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int i) {
            return new SelviTorGame[i];
        }
    }

    public SelviTorGame(GameSummary gameSummary, DateModel dateModel) {
        this.selviTorGameResponse = gameSummary;
        this.currentTime = dateModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelviTorGame) {
                SelviTorGame selviTorGame = (SelviTorGame) obj;
                if (Intrinsics.areEqual(this.selviTorGameResponse, selviTorGame.selviTorGameResponse)
                        && Intrinsics.areEqual(this.currentTime, selviTorGame.currentTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        GameSummary gameSummary = this.selviTorGameResponse;
        // The summary's hash is multiplied by 31 and the time's hash added, with null counting as
        // 0.
        int hashCode = (gameSummary != null ? gameSummary.hashCode() : 0) * 31;
        DateModel dateModel = this.currentTime;
        return hashCode + (dateModel != null ? dateModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the time as getCurrentTime, not currentTime.
        return Helpers.newBuilder("SelviTorGame(selviTorGameResponse=").append(this.selviTorGameResponse)
                .append(", getCurrentTime=").append(this.currentTime).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each part writes its own body directly with no null marker, so both fields must hold
        // objects when the game is parcelled.
        this.selviTorGameResponse.writeToParcel(parcel, 0);
        this.currentTime.writeToParcel(parcel, 0);
    }
}
