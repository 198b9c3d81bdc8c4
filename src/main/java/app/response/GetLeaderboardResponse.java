/*
 * Leaderboard result with the current user's position, the list of users and the prizes. Gson
 * fills it, and callers can replace the users and the position through setters.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import app.model.LiveGameWinner;
import app.model.Prize;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetLeaderboardResponse {
    @SerializedName("current_user_position")
    private int currentUserPosition;
    
    @SerializedName("users")
    private List<LiveGameWinner> users;
    
    @SerializedName("prizes")
    private ArrayList<Prize> prizes;

    public final void setUsers(List<LiveGameWinner> _users) {
        this.users = _users;
	}
    
    /**
     * Each mask bit replaces one argument with a default: bit 1 sets the position to -1, bit 2
     * gives a new empty users list, and bit 4 gives a new empty prizes list. Arguments whose bit
     * is clear are kept.
     */
    public GetLeaderboardResponse(int currentUserPosition, List users, ArrayList prizes, int mask) {
        if ((mask & 1) != 0) {
            currentUserPosition = -1;
        }
        if ((mask & 2) != 0) {
            users = new ArrayList<>();
        }
        if ((mask & 4) != 0) {
            prizes = new ArrayList<>();
        }
        this.currentUserPosition = currentUserPosition;
        this.users = users;
        this.prizes = prizes;
    }

	public GetLeaderboardResponse() {
    	// Mask 7 sets all three bits, so the 0 and the nulls passed in are thrown away: the
    	// position becomes -1 and both lists are empty, and these stay if Gson finds no matching
    	// keys.
    	this(0, null, null, 7);
    }

	public final int getCurrentUserPosition() {
		return currentUserPosition;
	}

	public final ArrayList<Prize> getPrizes() {
		return prizes;
	}

	public final List<LiveGameWinner> getUsers() {
		return users;
	}

	public final void setCurrentUserPosition(int currentUserPosition) {
		this.currentUserPosition = currentUserPosition;
	}

    @Override
    public boolean equals(Object object0) {
    	if(this != object0) {
            if(object0 instanceof GetLeaderboardResponse) {
                if(this.currentUserPosition == ((GetLeaderboardResponse)object0).currentUserPosition && Intrinsics.areEqual(this.users, ((GetLeaderboardResponse)object0).users)) {
                    return Intrinsics.areEqual(this.prizes, ((GetLeaderboardResponse)object0).prizes);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the position's hash, then folds in users and then prizes with a factor of
        // 31; a default instance gives (-1 * 31 + 1) * 31 + 1 = -929.
        return (Integer.hashCode(this.currentUserPosition) * 0x1F + (this.users == null ? 0 : this.users.hashCode())) * 0x1F + (this.prizes == null ? 0 : this.prizes.hashCode());
    }

    @Override
    public String toString() {
        return "GetLeaderboardResponse(currentUserPosition=" + this.currentUserPosition + ", users=" + this.users + ", prizes=" + this.prizes + ')';
    }
}
