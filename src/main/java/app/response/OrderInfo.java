/*
 * Holder that Gson fills with a day string and four nullable integers read from the live_game,
 * daily_game, daily_dozen and challenge keys; three of the integers have getters.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public final class OrderInfo  {
	
	@SerializedName("day")
    private String day;
	
	@SerializedName("live_game")
	private Integer liveGame;
	
	@SerializedName("daily_game")
	private Integer velnoVik;
	
	@SerializedName("daily_dozen")
	private Integer selviTor;
	
	@SerializedName("challenge")
	private Integer challenge;

			public final Integer getSelviTor() {
		return selviTor;
	}

	public final Integer getVelnoVik() {
		return velnoVik;
	}

	public final Integer getLiveGame() {
		return liveGame;
	}

	}
