// The user as the leaderboard builds it, by the names of its Kotlin parameters: a winner's stars
// are the user's stars.
package app.model

/**
 * Puts fullName third, pictureUrl thirteenth and money eighteenth, and dailyStars goes into stars;
 * every other field is null and the last argument is 0.
 */
fun User(id: Int? = null, fullName: String? = null, dailyStars: Int? = null, pictureUrl: String? = null, money: String? = null) =
    User(id, null, fullName, null, null, null, null, null, null, null, null, null, pictureUrl, null, null, null, null,
        money, null, null, dailyStars, null, null, null, null, 0)
