package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the country code picker that the phone screen's layout uses (its library is not
 * served): a spinner of the world's countries with their calling codes, from libphonenumber, set to
 * the device's country. {@code getFullNumberWithPlus} is the chosen code with its plus sign.
 */
public class CountryCodePicker extends AppCompatSpinner {

    private final List<Integer> codes = new ArrayList<>();

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<String> regions = new ArrayList<>(phoneNumbers.getSupportedRegions());
        regions.sort(null);
        List<String> labels = new ArrayList<>();
        String home = Locale.getDefault().getCountry();
        int selected = 0;
        for (String region : regions) {
            if (region.equals(home)) {
                selected = labels.size();
            }
            int code = phoneNumbers.getCountryCodeForRegion(region);
            codes.add(code);
            labels.add(region + " +" + code);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(selected);
    }

    /**
     * Only the country code, such as +44; the real picker adds the digits of its registered number
     * field.
     */
    public String getFullNumberWithPlus() {
        return "+" + codes.get(getSelectedItemPosition());
    }
}
