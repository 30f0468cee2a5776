/*
 * Implements the checks by trimming whitespace before testing, so text of only spaces counts as
 * empty. The email checks first apply the matching non-empty test and only then match the trimmed
 * text against Android's Patterns.EMAIL_ADDRESS, so each method returns false unless every step
 * passes.
 */
package com.elvidex.landmgmt.common_classes;

import android.util.Patterns;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class CommanValidationPresenterImplement implements CommanValidationPresenter {

    @Override
    public boolean isNotEmpty(EditText editText){
        boolean result = false;
        if(!editText.getText().toString().trim().isEmpty())
            result = true;
        return result;
    }

    @Override
    public boolean isNotEmpty(AutoCompleteTextView autoCompleteTextView){
        boolean result = false;
        if(!autoCompleteTextView.getText().toString().trim().isEmpty())
            result = true;
        return result;
    }

    @Override
    public boolean isNotEmptytxt(String text){
        boolean result = false;
        // The text must be non-null, as there is no null check; "   " trims to empty and returns
        // false.
        if(!text.trim().isEmpty())
            result = true;
        return result;
    }

    @Override
    public boolean isValidemail_txt(String text){
        boolean result = false;
        if(isNotEmptytxt(text))
            if(Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches())
                result = true;
        return result;
    }

    @Override
    public boolean isValidEmail(EditText editText){
        boolean result = false;
        if(isNotEmpty(editText))
            if(Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches())
                result = true;
        return result;
    }
}
