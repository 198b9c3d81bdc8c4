package app.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvinor.winquik.data.remote.ApiInterface
import com.dalvinor.winquik.ui.start.verification.PhoneVerificationActivity
import com.winquikapp.R
import kotlinx.android.synthetic.main.fragment_phone_verification.*

class PhoneVerificationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_phone_verification, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set up the button click listener
        btnNext.setOnClickListener(
            object : View.OnClickListener {
                // The activity sends the code and receives the result. This fragment only collects
                // the number.
                override fun onClick(v: View?) {
                    // Only proceed when a phone number was entered
                    if (etPhoneNumber.text.length > 0) {
                        // Show the progress while the code is sent
                        setLoading(true)
                        // Get the full number with plus
                        val number =
                            "${ccp.fullNumberWithPlus}${etPhoneNumber.text}"
                        // Verify the number
                        (activity as PhoneVerificationActivity)
                            .sendVerificationCode(number)
                    }
                }

            }
        )

    }

    /**
     * Sets the loading state of the fragment
     * @param isLoading If true, shows the progress bar. If false, hides it.
     */
    fun setLoading(
        isLoading: Boolean
    ) {
        // The button and the progress bar are always toggled as a pair, so only one of them is
        // visible at a time.
        if (isLoading) {
            ApiInterface.hide(btnNext)
            ApiInterface.show(progressbar)
        } else {
            ApiInterface.show(btnNext)
            ApiInterface.hide(progressbar)
        }
    }

}
