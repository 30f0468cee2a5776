/*
 * Declares non-empty and email-format checks over edit fields, autocomplete fields and plain
 * strings, giving forms one contract for validating input.
 */
package com.elvidex.landmgmt.common_classes;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

//checking validation of fields
public interface CommanValidationPresenter {
    public boolean isNotEmpty(EditText editText);
    public boolean isNotEmpty(AutoCompleteTextView autoCompleteTextView);
    public boolean isNotEmptytxt(String text);
    public boolean isValidemail_txt(String text);
    public boolean isValidEmail(EditText editText);
}
