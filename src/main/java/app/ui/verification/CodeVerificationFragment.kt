package app.ui.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.auth.PhoneAuthProvider
import com.dalvinor.winquik.data.remote.ApiInterface
import com.dalvinor.winquik.ui.start.verification.PhoneVerificationActivity
import com.winquikapp.R
import kotlinx.android.synthetic.main.fragment_code_verification.*
import java.util.concurrent.TimeUnit

/**
 * Six-box entry screen for the SMS code, with a resend link that stays locked while a countdown
 * runs.
 */
class CodeVerificationFragment : Fragment() {
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_code_verification, container, false)
    }

    override fun onDestroyView() {
        // Cancel the countdown timer if it's running
        countDownTimer?.cancel()
        // The timer is cancelled before the view goes away, so onTick and onFinish never touch the
        // synthetic view references of a destroyed view.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set up the resend button click listener
        tvResend.let {
            // Resend starts locked and is only unlocked by the timer's onFinish.
            it.isEnabled = false
            it.setOnClickListener(ActionClickListener(0, this))
        }
        // Start the countdown timer
        startResendTimer()
        // Set up text change listeners for each code input field
        setupCodeInput(etCode1, etCode2)
        // Each box hands focus to the next once it holds a digit, so the user can type the code
        // without tapping each box.
        setupCodeInput(etCode2, etCode3)
        setupCodeInput(etCode3, etCode4)
        setupCodeInput(etCode4, etCode5)
        setupCodeInput(etCode5, etCode6)
        // The last box has no next one, so focus stays on it after the sixth digit.
        setupCodeInput(etCode6, null)
        // Set up backspace listener for each code input field
        setBackspaceListener(null, etCode1)
        setBackspaceListener(etCode1, etCode2)
        setBackspaceListener(etCode2, etCode3)
        setBackspaceListener(etCode3, etCode4)
        setBackspaceListener(etCode4, etCode5)
        setBackspaceListener(etCode5, etCode6)

        // Action 0 is resend and action 1 is continue, as handled in ActionClickListener.
        btnContinue.setOnClickListener(ActionClickListener(1, this))
    }


    /**
     * Starts the resend button countdown timer.
     */
    fun startResendTimer() {
        // Keep the resend button disabled while the countdown runs
        tvResend.isEnabled = false
        // Reset the resend button text and color
        tvAvailable.text = getString(
            R.string.available_in_d_d,
            5,
            0
        )
        // The link is shown in black while locked and turns accent-coloured when unlocked.
        tvResend.setTextColor(
            ContextCompat.getColor(context!!, R.color.colorBlack)
        )
        // Start the countdown timer with a duration of 5 minutes
        countDownTimer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Calculate the remaining minutes and seconds
                val minuteMin = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                // Update the available time text
                tvAvailable.text = getString(
                    R.string.available_in_d_d,
                    minuteMin,
                    seconds
                )
            }

            // Only after the full countdown can the user request another code.
            override fun onFinish() {
                // Enable the resend button and change its color
                tvResend.isEnabled = true
                tvResend.setTextColor(
                    ContextCompat.getColor(context!!, R.color.colorAccent)
                )
            }
        }
        // Start the countdown timer
        countDownTimer!!.start()
    }

    /**
     * Sets a backspace listener for a pair of EditText views.
     *
     * @param previous The previous EditText view in the sequence, or null if it's the first one.
     * @param etCode   The current EditText view.

     */
    fun setBackspaceListener(
        previous: EditText?,
        etCode: EditText
    ) {
        // The listener sits on the current box and moves focus back to the previous one.
        etCode.setOnKeyListener(BackspaceKeyListener(etCode, previous))
    }

    /**
     * Sets up a text change listener for one EditText view of the code.
     *
     * @param current The current EditText view.
     * @param next    The next EditText view in the sequence, or null if it's the last one.
     */
    fun setupCodeInput(current: EditText, next: EditText?) {

        // Set up a text change listener for the current EditText view
        current.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only lengths 0 and 1 change the style. Any other length leaves the box as it was.
            override fun afterTextChanged(editable: Editable?) {
                // Style the field by whether it holds a digit
                val etCode1Length = editable?.length ?: 0
                when (etCode1Length) {
                    1 -> {
                        current.setBackgroundResource(
                            R.drawable.bg_button_orange
                        )
                        current.setTextColor(
                            resources.getColor(R.color.colorWhite, context?.theme)
                        )
                        // On the last box next is null, so the call does nothing.
                        next?.requestFocus()
                    }
                    0 -> {
                        current.setBackgroundResource(
                            R.drawable.bg_empty_number
                        )
                        current.setTextColor(
                            ContextCompat.getColor(context!!, R.color.colorBlack)
                        )
                    }
                }
            }
        })
    }

    /**
     * The action selects the behaviour: 0 resends the code and restarts the countdown, and 1
     * submits the entered code.
     */
    class ActionClickListener(
        val action: Int,
        val fragment: CodeVerificationFragment
    ) :
        View.OnClickListener {

        override fun onClick(view: View?) {

            when (action) {
                0 -> {
                    // Perform the resend action here
                    val number =
                        (fragment.activity as PhoneVerificationActivity).viewModel.number
                    // Verify the number
                    (fragment.activity as PhoneVerificationActivity)
                        .sendVerificationCode(number)
                    // Restart the resend timer
                    fragment.startResendTimer()
                }
                // The code is sent only when all six boxes hold exactly one character each.
                // Otherwise the tap does nothing.
                1 -> {
                    val code = StringBuilder()
                    fragment.run {
                        if (etCode1.text.toString().length == 1)
                            if (etCode2.text.toString().length == 1)
                                if (etCode3.text.toString().length == 1)
                                    if (etCode4.text.toString().length == 1)
                                        if (etCode5.text.toString().length == 1)
                                            if (etCode6.text.toString().length == 1) {
                                                // Construct the verification code
                                                code.apply {
                                                    // The boxes are appended in order 1 to 6, so the
                                                    // code matches the visual left-to-right order.
                                                    append(etCode1.text.toString())
                                                    append(etCode2.text.toString())
                                                    append(etCode3.text.toString())
                                                    append(etCode4.text.toString())
                                                    append(etCode5.text.toString())
                                                    append(etCode6.text.toString())
                                                }
                                                // Get the verification ID and credential
                                                val activity =
                                                    fragment.activity as PhoneVerificationActivity
                                                // This ID is the one stored on the activity's view
                                                // model when the code was sent. The entered code is
                                                // checked against it.
                                                val verificationId =
                                                    activity.viewModel.pendingEmail
                                                val credential =
                                                    PhoneAuthProvider.getCredential(
                                                        verificationId,
                                                        code.toString()
                                                    )
                                                // Sign in with the credential
                                                activity.signInWithCredential(
                                                    credential,
                                                )
                                                // Show the progress bar
                                                ApiInterface.hide(btnContinue)
                                                // The button is swapped for the progress bar so the
                                                // same code is not submitted twice while sign-in
                                                // runs.
                                                ApiInterface.show(progressbar)
                                            }

                    }

                }
            }

        }
    }

    class BackspaceKeyListener(
        private val etCode: EditText,
        private val previous: EditText?
    ) : View.OnKeyListener {

        override fun onKey(
            view: View?,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only the key-down event is handled, so one press moves focus once rather than twice.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // Focus moves back only when this box is already empty. A box that still holds a
                // digit just clears it first.
                if (etCode.text.isEmpty()) {
                    previous?.requestFocus()
                }
            }
            // Returning false keeps the default handling, so the deletion itself still happens.
            return false
        }
    }
}
