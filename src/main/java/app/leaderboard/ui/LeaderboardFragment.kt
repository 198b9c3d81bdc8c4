/*
 * Shows one of three leaderboards, chosen by the integer "type" argument: a podium for the first
 * three entries and a scrolling list for the rest. onViewCreated attaches one observer to the view
 * model's resultLiveData and then issues the request for that type. The observer switches on the
 * same type to cast result.data and fill the podium, and on Status2 to toggle the progress bar,
 * placeholder and frame. Every click goes through a companion builder, which turns a winner into a
 * User and hands it to startOtherProfile or startChallengeInvite. Those two start an activity
 * unless the winner is the stored logged-in user. The SHOW_LAST_WEEK argument is read once, passed
 * to the daily and challenge requests, and decides whether profiles carry money.
 */
package app.leaderboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseFragment
import app.extensions.getInstanceOf
import app.extensions.gone
import app.extensions.loadUrl
import app.extensions.visible
import app.leaderboard.LeaderboardDataAdapter
import app.leaderboard.LeaderboardAdapter
import app.leaderboard.LeaderboardViewModel
import app.leaderboard.WinnerAdapter
import app.model.ChallengeWinner
import app.model.DailyWinner
import app.model.LiveGameWinner
import app.model.User
import app.response.GetLeaderboardResponse
import app.ui.image.Status2
import com.dalvinor.winquik.ui.main.challenge.invite.ChallengeInviteActivity
import com.dalvinor.winquik.ui.main.leaderboard.otherProfile.OtherProfileActivity
import com.winquikapp.R

/**
 * Reads two arguments: "type", defaulting to 0 when arguments or the key are missing, and
 * SHOW_LAST_WEEK, defaulting to false.
 */
class LeaderboardFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the view model and its last
     * posted result outlive a recreated view; a new view's observer receives that result again.
     */
    private val viewModel: LeaderboardViewModel by lazy {
        ViewModelProvider(this)[LeaderboardViewModel::class.java]
    }

    /**
     * Read from arguments on first use and then kept; missing arguments or a missing key both give
     * false.
     */
    private val showLastWeek: Boolean by lazy {
        arguments?.getBoolean("SHOW_LAST_WEEK", false) ?: false
    }

    /**
     * The builders take the fragment explicitly so click lambdas and adapters can call them, and
     * JvmStatic also exposes them as static methods to Java callers.
     */
    companion object {

        /**
         * Maps a live-game winner for the profile screen: id is converted with toInt and stays
         * null when absent, and a missing star count becomes 0. rank goes out as the position
         * extra. Money is copied whatever showLastWeek is, unlike the daily and challenge profile
         * builders.
         */
        @JvmStatic
        fun openLeaderboardWinnerProfile(fragment: LeaderboardFragment, user: LiveGameWinner) {
            fragment.startOtherProfile(
                User(
                    id = user.id?.toInt(),
                    fullName = user.fullName,
                    dailyStars = user.stars?.toInt() ?: 0,
                    pictureUrl = user.pictureUrl,
                    money = user.money
                ), user.rank
            )
        }

        /**
         * Challenge winners already carry an id used as-is. Money is replaced by empty text unless
         * the fragment shows last week, so a this-week profile opens without an amount.
         */
        @JvmStatic
        fun openChallengeWinnerProfile(fragment: LeaderboardFragment, user: ChallengeWinner) {
            fragment.startOtherProfile(
                User(
                    id = user.id,
                    fullName = user.fullName,
                    dailyStars = user.stars?.toInt() ?: 0,
                    pictureUrl = user.pictureUrl,
                    money = if (fragment.showLastWeek) user.money else ""
                ), user.rank
            )
        }

        /**
         * Same rule as the challenge builder, except that the name comes from the fullname
         * property of DailyWinner.
         */
        @JvmStatic
        fun openDailyWinnerProfile(fragment: LeaderboardFragment, user: DailyWinner) {
            fragment.startOtherProfile(
                User(
                    id = user.id,
                    fullName = user.fullname,
                    dailyStars = user.stars?.toInt() ?: 0,
                    pictureUrl = user.pictureUrl,
                    money = if (fragment.showLastWeek) user.money else ""
                ), user.rank
            )
        }

        /**
         * Builds a smaller User for the invite screen, with no money. Here dailyStars stays null
         * when stars is missing, while the daily and challenge invite builders default it to 0.
         */
        @JvmStatic
        fun inviteLeaderboardWinner(fragment: LeaderboardFragment, user: LiveGameWinner) {
            fragment.startChallengeInvite(
                User(
                    id = user.id?.toInt(),
                    pictureUrl = user.pictureUrl,
                    fullName = user.fullName,
                    dailyStars = user.stars?.toInt()
                )
            )
        }

        /**
         * Challenge winners pass their id unchanged, and a missing star count becomes 0.
         */
        @JvmStatic
        fun inviteChallengeWinner(fragment: LeaderboardFragment, user: ChallengeWinner) {
            fragment.startChallengeInvite(
                User(
                    id = user.id,
                    pictureUrl = user.pictureUrl,
                    fullName = user.fullName,
                    dailyStars = user.stars?.toInt() ?: 0
                )
            )
        }

        /**
         * Daily winners take their name from fullname, and a missing star count becomes 0.
         */
        @JvmStatic
        fun inviteDailyWinner(fragment: LeaderboardFragment, user: DailyWinner) {
            fragment.startChallengeInvite(
                User(
                    id = user.id,
                    pictureUrl = user.pictureUrl,
                    fullName = user.fullname,
                    dailyStars = user.stars?.toInt() ?: 0
                )
            )
        }
    }

    /**
     * The winner's id is compared with the id of the User that getInstanceOf returns for the
     * stored USER preference string. If the context is gone, or no stored id is found, the right
     * side is null. A winner whose id is also null then counts as a match, so nothing opens.
     */
    private fun startChallengeInvite(user: User) {
        // The logged-in user cannot challenge themselves
        if (user.id ==
            (context?.applicationContext?.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE)
                ?.getString("USER", "")
                ?.getInstanceOf(User::class.java)?.id)) {
            return
        }
        // The Intent is built from the fragment's context; startActivity launches it from this
        // fragment.
        val args = Intent(context, ChallengeInviteActivity::class.java)
        // update_user is set to true on every invite started from the leaderboard.
        args.putExtra("user_invite_ext", user)
        args.putExtra("update_user", true)
        startActivity(args)
    }

    /**
     * Uses the same self-check as startChallengeInvite, so tapping one's own podium slot or row
     * does nothing.
     */
    private fun startOtherProfile(user: User, position: Int) {
        // The logged-in user's own entry does not open a profile
        if (user.id ==
            (context?.applicationContext?.getSharedPreferences("WINQUIK_PREFENCES", Context.MODE_PRIVATE)
                ?.getString("USER", "")
                ?.getInstanceOf(User::class.java)?.id)) {
            return
        }
        // The User goes into the "user" extra and the winner's rank into "position". The rank
        // comes from the builder, not from the row index on screen.
        val args = Intent(context, OtherProfileActivity::class.java)
        args.putExtra("user", user)
        // For every type, position is the rank field of the winner, so reordering the list below
        // does not change what the profile screen receives.
        args.putExtra("position", position)
        startActivity(args)
    }

    /**
     * Every type inflates the same layout; only placeholder text, cup icons and data source
     * differ.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_this_week, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The placeholder image is set once for all types; its text is set here and then
        // overwritten per type at the end of this method.
        requireView().findViewById<ImageView>(R.id.ivPlaceholder).setImageResource(R.drawable.img_leaderboard_placeholder)
        requireView().findViewById<TextView>(R.id.tvPlaceholder).text = getString(R.string.placeholder_leaderboard)

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and receives the
        // latest value once the new view is at least started.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (arguments?.getInt("type") ?: 0) {
                // Type 0: result.data holds a GetLeaderboardResponse whose users are
                // LiveGameWinner entries.
                0 -> {
                    when (result.status) {
                        Status2.SUCCESS -> {
                            // The list and podium containers become visible before the empty
                            // check, so they stay visible even when the placeholder is shown.
                            requireView().findViewById<RecyclerView>(R.id.rankingList).visible()
                            requireView().findViewById<ConstraintLayout>(R.id.containerTop).visible()
                            // The cast assumes getLeaderboard posted this response type. A
                            // different payload would throw here.
                            // The podium trims the list below, so it works on a copy: a result
                            // delivered again to a new view starts from the whole list.
                            val winners = (result.data as GetLeaderboardResponse).let {
                                GetLeaderboardResponse(it.currentUserPosition, ArrayList(it.users), it.prizes, 0)
                            }
                            // An empty list shows the placeholder and stops the spinner.
                            // flContainer, made visible on LOADING, is left as it is in this case.
                            if (winners.users.isEmpty()) {
                                requireView().findViewById<View>(R.id.placeholder).visible()
                                requireView().findViewById<ProgressBar>(R.id.progressbar).gone()
                            } else {
                                // Once at least one winner exists, the frame that LOADING showed
                                // is hidden.
                                requireView().findViewById<FrameLayout>(R.id.flContainer).gone()
                                // Each podium slot captures its winner in a local val, so its
                                // listeners keep that entry even after users is reassigned to the
                                // trimmed list below.
                                val firstWinner = winners.users[0]
                                // The challenge button and the cup image of the same slot act on
                                // the same winner: one invites, the other opens the profile.
                                requireView().findViewById<View>(R.id.btnFirstChallenge).setOnClickListener {
                                    inviteLeaderboardWinner(
                                        this,
                                        firstWinner
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.firstCup).setOnClickListener {
                                    openLeaderboardWinnerProfile(
                                        this,
                                        firstWinner
                                    )
                                }
                                // Loads the winner's picture into the cup image, with
                                // placeholder_user passed as the fallback drawable.
                                requireView().findViewById<ImageView>(R.id.firstCup).loadUrl(
                                    firstWinner.pictureUrl,
                                    R.drawable.placeholder_user,
                                    true
                                )
                                // The label is the rank digit, a dash and the name, for example "1
                                // - " followed by fullName. A null fullName appends the text null.
                                requireView().findViewById<TextView>(R.id.tvFirstName).text = StringBuilder()
                                    .append("1 - ")
                                    .append(firstWinner.fullName)
                                    .toString()
                                // With exactly one winner only the first slot is filled. The
                                // second and third slots keep what the layout or an earlier result
                                // left in them, and no list adapter is set.
                                if (winners.users.size >= 2) {
                                    val secondWinner = winners.users[1]
                                    requireView().findViewById<View>(R.id.btnSecondChallenge).setOnClickListener {
                                        inviteLeaderboardWinner(
                                            this,
                                            secondWinner
                                        )
                                    }
                                    requireView().findViewById<ImageView>(R.id.secondCup).setOnClickListener {
                                        openLeaderboardWinnerProfile(
                                            this,
                                            secondWinner
                                        )
                                    }
                                    requireView().findViewById<ImageView>(R.id.secondCup).loadUrl(
                                        secondWinner.pictureUrl,
                                        R.drawable.placeholder_user,
                                        true
                                    )
                                    requireView().findViewById<TextView>(R.id.tvSecondName).text = StringBuilder()
                                        .append("2 - ")
                                        .append(secondWinner.fullName)
                                        .toString()
                                    // The ranking list and its divider are set only when there are
                                    // at least three winners.
                                    if (winners.users.size >= 3) {
                                        val thirdWinner = winners.users[2]
                                        requireView().findViewById<View>(R.id.btnThirdChallenge).setOnClickListener {
                                            inviteLeaderboardWinner(
                                                this,
                                                thirdWinner
                                            )
                                        }
                                        requireView().findViewById<ImageView>(R.id.thirdCup).setOnClickListener {
                                            openLeaderboardWinnerProfile(
                                                this,
                                                thirdWinner
                                            )
                                        }
                                        requireView().findViewById<ImageView>(R.id.thirdCup).loadUrl(
                                            thirdWinner.pictureUrl,
                                            R.drawable.placeholder_user,
                                            true
                                        )
                                        requireView().findViewById<TextView>(R.id.tvThirdName).text = StringBuilder()
                                            .append("3 - ")
                                            .append(thirdWinner.fullName)
                                            .toString()
                                        // Drops the podium entries from the copy. With seven
                                        // users, the original indices 3 to 6 become 0 to 3.
                                        winners.users = winners.users.subList(3, winners.users.size)
                                        // Move the current user's entry to the top of the remaining list
                                        val removeIndex = winners.currentUserPosition - 3
                                        // removeIndex counts from the start of the trimmed list.
                                        // Example: currentUserPosition 7 gives removeIndex 4, so
                                        // the entry at original index 7 moves to the front. A
                                        // position of 3 or less leaves the order unchanged. A
                                        // position that is not below the trimmed size plus 3 makes
                                        // removeAt throw.
                                        if (removeIndex > 0) {
                                            // removeAt and add run on a subList view of the copied
                                            // ArrayList, so they reorder that copy and not
                                            // result.data.
                                            val currentUser = winners.users.removeAt(removeIndex)
                                            winners.users.add(0, currentUser)
                                        }
                                        // LeaderboardDataAdapter receives the whole trimmed
                                        // response, not just the list, plus callbacks that route
                                        // each row's challenge and profile taps through the
                                        // live-game builders.
                                        requireView().findViewById<RecyclerView>(R.id.rankingList)
                                            .adapter =
                                            LeaderboardDataAdapter(
                                                winners,
                                                { inviteLeaderboardWinner(this, it) },
                                                { openLeaderboardWinnerProfile(this, it) }
                                            )
                                        // Each successful result that reaches this point adds
                                        // another divider decoration to the same RecyclerView.
                                        requireView().findViewById<RecyclerView>(R.id.rankingList)
                                            .addItemDecoration(
                                                DividerItemDecoration(
                                                    context,
                                                    DividerItemDecoration.VERTICAL
                                                )
                                            )
                                    }
                                }
                            }
                        }
                        // LOADING shows the frame and spinner and hides the placeholder. The
                        // podium and list keep whatever visibility they had.
                        Status2.LOADING -> {
                            requireView().findViewById<FrameLayout>(R.id.flContainer).visible()
                            requireView().findViewById<View>(R.id.placeholder).gone()
                            requireView().findViewById<ProgressBar>(R.id.progressbar).visible()
                        }
                        // ERROR stops the spinner and shows the placeholder over whatever the last
                        // success drew.
                        Status2.ERROR -> {
                            requireView().findViewById<View>(R.id.placeholder).visible()
                            requireView().findViewById<ProgressBar>(R.id.progressbar).gone()
                            // showError runs only when the result carries an error object;
                            // otherwise the placeholder alone signals the failure.
                            result.error?.let { showError(it) }
                        }
                    }
                }
                // Type 1: result.data is a list of DailyWinner, shown with the daily builders and
                // LeaderboardAdapter.
                1 -> {
                    when (result.status) {
                        Status2.SUCCESS -> {
                            requireView().findViewById<RecyclerView>(R.id.rankingList).visible()
                            requireView().findViewById<ConstraintLayout>(R.id.containerTop).visible()
                            // The cast is unchecked and no copy is taken, so the reordering below
                            // changes the list held in result.data.
                            val winners = (result.data as MutableList<DailyWinner>)
                            // Same empty handling as type 0: the placeholder is shown and the
                            // spinner stops.
                            if (winners.isEmpty()) {
                                requireView().findViewById<View>(R.id.placeholder).visible()
                                requireView().findViewById<ProgressBar>(R.id.progressbar).gone()
                            } else {
                                requireView().findViewById<FrameLayout>(R.id.flContainer).gone()
                                // Names here come from fullname, and every click goes to the daily
                                // builders.
                                val firstWinner = winners[0]
                                requireView().findViewById<View>(R.id.btnFirstChallenge).setOnClickListener {
                                    inviteDailyWinner(
                                        this,
                                        firstWinner
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.firstCup).setOnClickListener {
                                    openDailyWinnerProfile(
                                        this,
                                        firstWinner
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.firstCup).loadUrl(
                                    firstWinner.pictureUrl,
                                    R.drawable.placeholder_user,
                                    true
                                )
                                requireView().findViewById<TextView>(R.id.tvFirstName).text = StringBuilder()
                                    .append("1 - ")
                                    .append(firstWinner.fullname)
                                    .toString()
                                // A second slot is filled only when at least two daily winners
                                // exist.
                                if (winners.size >= 2) {
                                    val secondWinner = winners[1]
                                    requireView().findViewById<View>(R.id.btnSecondChallenge).setOnClickListener {
                                        inviteDailyWinner(
                                            this,
                                            secondWinner
                                        )
                                    }
                                    requireView().findViewById<ImageView>(R.id.secondCup).setOnClickListener {
                                        openDailyWinnerProfile(
                                            this,
                                            secondWinner
                                        )
                                    }
                                    requireView().findViewById<ImageView>(R.id.secondCup).loadUrl(
                                        secondWinner.pictureUrl,
                                        R.drawable.placeholder_user,
                                        true
                                    )
                                    requireView().findViewById<TextView>(R.id.tvSecondName).text = StringBuilder()
                                        .append("2 - ")
                                        .append(secondWinner.fullname)
                                        .toString()
                                    // The list is built only with at least three daily winners;
                                    // with fewer, only the podium is filled.
                                    if (winners.size >= 3) {
                                        val thirdWinner = winners[2]
                                        requireView().findViewById<View>(R.id.btnThirdChallenge).setOnClickListener {
                                            inviteDailyWinner(
                                                this,
                                                thirdWinner
                                            )
                                        }
                                        requireView().findViewById<ImageView>(R.id.thirdCup).setOnClickListener {
                                            openDailyWinnerProfile(
                                                this,
                                                thirdWinner
                                            )
                                        }
                                        requireView().findViewById<ImageView>(R.id.thirdCup).loadUrl(
                                            thirdWinner.pictureUrl,
                                            R.drawable.placeholder_user,
                                            true
                                        )
                                        requireView().findViewById<TextView>(R.id.tvThirdName).text = StringBuilder()
                                            .append("3 - ")
                                            .append(thirdWinner.fullname)
                                            .toString()
                                        // subList is a view of winners, so the remove and add
                                        // below reorder result.data itself from index 3 on. The
                                        // first three entries, and the podium built from them,
                                        // stay in place.
                                        val fourthWinners = winners.subList(3, winners.size)
                                        // The same stored USER preference and getInstanceOf call
                                        // as in startChallengeInvite supply the logged-in user's
                                        // id.
                                        val currentUserId =
                                            context?.applicationContext?.getSharedPreferences(
                                                "WINQUIK_PREFENCES",
                                                Context.MODE_PRIVATE
                                            )
                                                ?.getString("USER", "")
                                                ?.getInstanceOf(User::class.java)?.id
                                        // Move the current user's entry to the top of the remaining list
                                        val currentUser = fourthWinners.find { it.id == currentUserId }
                                        // find returns the first entry past the podium with a
                                        // matching id. A user who is in the top three or absent
                                        // leaves the order unchanged. With no stored id, the first
                                        // entry whose id is null would match.
                                        if (currentUser != null) {
                                            // Removing the found element and inserting it at index
                                            // 0 shifts everyone ahead of it down by one. Example:
                                            // entries A, B, Me become Me, A, B.
                                            fourthWinners.remove(currentUser)
                                            (fourthWinners as MutableList<DailyWinner>).add(0, currentUser)
                                        }
                                        // LeaderboardAdapter also receives showLastWeek, and its
                                        // row callbacks use the daily builders, so row taps follow
                                        // the same money rule as podium taps.
                                        requireView().findViewById<RecyclerView>(R.id.rankingList)
                                            .adapter =
                                            LeaderboardAdapter(
                                                fourthWinners,
                                                showLastWeek,
                                                { inviteDailyWinner(this, it) },
                                                { openDailyWinnerProfile(this, it) }
                                            )
                                        // As in type 0, a new divider is added each time a result
                                        // with at least three winners arrives.
                                        requireView().findViewById<RecyclerView>(R.id.rankingList)
                                            .addItemDecoration(
                                                DividerItemDecoration(
                                                    context,
                                                    DividerItemDecoration.VERTICAL
                                                )
                                            )
                                    }
                                }
                            }
                        }
                        // Identical loading state for type 1.
                        Status2.LOADING -> {
                            requireView().findViewById<FrameLayout>(R.id.flContainer).visible()
                            requireView().findViewById<View>(R.id.placeholder).gone()
                            requireView().findViewById<ProgressBar>(R.id.progressbar).visible()
                        }
                        // Identical error state for type 1; showError runs only when an error is
                        // present.
                        Status2.ERROR -> {
                            requireView().findViewById<View>(R.id.placeholder).visible()
                            requireView().findViewById<ProgressBar>(R.id.progressbar).gone()
                            result.error?.let { showError(it) }
                        }
                    }
                }
                // Type 2: result.data is a list of ChallengeWinner, handled like type 1 but with
                // the challenge builders and WinnerAdapter.
                2 -> {
                    when (result.status) {
                        Status2.SUCCESS -> {
                            requireView().findViewById<RecyclerView>(R.id.rankingList).visible()
                            requireView().findViewById<ConstraintLayout>(R.id.containerTop).visible()
                            // Also an unchecked cast with no copy, so the reordering below edits
                            // the posted list.
                            val winners = (result.data as MutableList<ChallengeWinner>)
                            if (winners.isEmpty()) {
                                requireView().findViewById<View>(R.id.placeholder).visible()
                                requireView().findViewById<ProgressBar>(R.id.progressbar).gone()
                            } else {
                                // The frame is hidden as soon as one challenge winner exists.
                                requireView().findViewById<FrameLayout>(R.id.flContainer).gone()
                                val firstWinner = winners[0]
                                requireView().findViewById<View>(R.id.btnFirstChallenge).setOnClickListener {
                                    inviteChallengeWinner(
                                        this,
                                        firstWinner
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.firstCup).setOnClickListener {
                                    openChallengeWinnerProfile(
                                        this,
                                        firstWinner
                                    )
                                }
                                requireView().findViewById<ImageView>(R.id.firstCup).loadUrl(
                                    firstWinner.pictureUrl,
                                    R.drawable.placeholder_user,
                                    true
                                )
                                requireView().findViewById<TextView>(R.id.tvFirstName).text = StringBuilder()
                                    .append("1 - ")
                                    .append(firstWinner.fullName)
                                    .toString()
                                // The second slot is filled only when at least two challenge
                                // winners exist.
                                if (winners.size >= 2) {
                                    val secondWinner = winners[1]
                                    requireView().findViewById<View>(R.id.btnSecondChallenge).setOnClickListener {
                                        inviteChallengeWinner(
                                            this,
                                            secondWinner
                                        )
                                    }
                                    requireView().findViewById<ImageView>(R.id.secondCup).setOnClickListener {
                                        openChallengeWinnerProfile(
                                            this,
                                            secondWinner
                                        )
                                    }
                                    requireView().findViewById<ImageView>(R.id.secondCup).loadUrl(
                                        secondWinner.pictureUrl,
                                        R.drawable.placeholder_user,
                                        true
                                    )
                                    requireView().findViewById<TextView>(R.id.tvSecondName).text = StringBuilder()
                                        .append("2 - ")
                                        .append(secondWinner.fullName)
                                        .toString()
                                    // The list is built only with three or more challenge winners.
                                    if (winners.size >= 3) {
                                        val thirdWinner = winners[2]
                                        requireView().findViewById<View>(R.id.btnThirdChallenge).setOnClickListener {
                                            inviteChallengeWinner(
                                                this,
                                                thirdWinner
                                            )
                                        }
                                        requireView().findViewById<ImageView>(R.id.thirdCup).setOnClickListener {
                                            openChallengeWinnerProfile(
                                                this,
                                                thirdWinner
                                            )
                                        }
                                        requireView().findViewById<ImageView>(R.id.thirdCup).loadUrl(
                                            thirdWinner.pictureUrl,
                                            R.drawable.placeholder_user,
                                            true
                                        )
                                        requireView().findViewById<TextView>(R.id.tvThirdName).text = StringBuilder()
                                            .append("3 - ")
                                            .append(thirdWinner.fullName)
                                            .toString()
                                        // The same view-based reordering as type 1, applied to the
                                        // challenge list held in result.data.
                                        val fourthWinners = winners.subList(3, winners.size)
                                        val currentUserId =
                                            context?.applicationContext?.getSharedPreferences(
                                                "WINQUIK_PREFENCES",
                                                Context.MODE_PRIVATE
                                            )
                                                ?.getString("USER", "")
                                                ?.getInstanceOf(User::class.java)?.id
                                        // Move the current user's entry to the top of the remaining list
                                        val currentUser = fourthWinners.find { it.id == currentUserId }
                                        // With no stored user, currentUserId is null and the first
                                        // entry past the podium with a null id would be moved.
                                        if (currentUser != null) {
                                            fourthWinners.remove(currentUser)
                                            (fourthWinners as MutableList<ChallengeWinner>).add(0, currentUser)
                                        }
                                        // WinnerAdapter gets the reordered remainder,
                                        // showLastWeek, and callbacks through the challenge
                                        // builders.
                                        requireView().findViewById<RecyclerView>(R.id.rankingList)
                                            .adapter =
                                            WinnerAdapter(
                                                fourthWinners,
                                                showLastWeek,
                                                { inviteChallengeWinner(this, it) },
                                                { openChallengeWinnerProfile(this, it) }
                                            )
                                        // One more divider per qualifying result, as in the other
                                        // types.
                                        requireView().findViewById<RecyclerView>(R.id.rankingList)
                                            .addItemDecoration(
                                                DividerItemDecoration(
                                                    context,
                                                    DividerItemDecoration.VERTICAL
                                                )
                                            )
                                    }
                                }
                            }
                        }
                        // Identical loading state for type 2.
                        Status2.LOADING -> {
                            requireView().findViewById<FrameLayout>(R.id.flContainer).visible()
                            requireView().findViewById<View>(R.id.placeholder).gone()
                            requireView().findViewById<ProgressBar>(R.id.progressbar).visible()
                        }
                        // Identical error state for type 2.
                        Status2.ERROR -> {
                            requireView().findViewById<View>(R.id.placeholder).visible()
                            requireView().findViewById<ProgressBar>(R.id.progressbar).gone()
                            result.error?.let { showError(it) }
                        }
                    }
                }
            }
        })

        // The this-week label is hidden whenever the fragment shows last week, for every type.
        requireView().findViewById<TextView>(R.id.tvThisWeek).visibility =
            if (showLastWeek) View.GONE else View.VISIBLE

        // This switches again on the same type argument, after the observer is attached, to set
        // the placeholder text and start the request. Any other type requests nothing, and the
        // observer's switch has no branch for it, so the screen stays as inflated.
        when (arguments?.getInt("type") ?: 0) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tvPlaceholder).text = getString(
                    R.string.placeholder_leaderboard
                )
                // The type 0 request takes no showLastWeek flag; the flag still hides the
                // this-week label above.
                viewModel.getLeaderboard()
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tvPlaceholder).text = getString(
                    R.string.placeholder_daily_leaderboard
                )
                // Daily winners are requested for last week or this week according to
                // showLastWeek.
                viewModel.getDailyLeaderboard(showLastWeek)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tvPlaceholder).text = getString(
                    R.string.placeholder_challenge_leaderboard
                )
                // Only the challenge board swaps in rounded cup icons and resizes them: 40dp for
                // first place and 35dp for second and third. The layout params are edited in
                // place, before the data request.
                requireView().findViewById<ImageView>(R.id.ivFirst).setImageResource(R.drawable.ic_first_cup_rounded)
                requireView().findViewById<ImageView>(R.id.ivFirst).layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.dimen_40dp)
                requireView().findViewById<ImageView>(R.id.ivFirst).layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.dimen_40dp)
                requireView().findViewById<ImageView>(R.id.ivSecond).setImageResource(R.drawable.ic_second_cup_rounded)
                requireView().findViewById<ImageView>(R.id.ivSecond).layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.dimen_35dp)
                requireView().findViewById<ImageView>(R.id.ivSecond).layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.dimen_35dp)
                requireView().findViewById<ImageView>(R.id.ivThird).setImageResource(R.drawable.ic_third_cup_rounded)
                requireView().findViewById<ImageView>(R.id.ivThird).layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.dimen_35dp)
                requireView().findViewById<ImageView>(R.id.ivThird).layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.dimen_35dp)
                // Challenge winners are requested with the same showLastWeek flag as the daily
                // board.
                viewModel.getChallengeLeaderboard(showLastWeek)
            }
        }
    }
}
