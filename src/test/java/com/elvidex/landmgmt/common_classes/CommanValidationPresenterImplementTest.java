package com.elvidex.landmgmt.common_classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommanValidationPresenterImplementTest {
    CommanValidationPresenterImplement validation = new CommanValidationPresenterImplement();

    EditText editText(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void blankFieldsAreEmpty() {
        assertTrue(validation.isNotEmpty(editText("KH-1")));
        assertFalse(validation.isNotEmpty(editText("   ")));
        AutoCompleteTextView autoComplete = new AutoCompleteTextView(RuntimeEnvironment.getApplication());
        assertFalse(validation.isNotEmpty(autoComplete));
        autoComplete.setText("Bhopal");
        assertTrue(validation.isNotEmpty(autoComplete));
        assertTrue(validation.isNotEmptytxt(" a "));
        assertFalse(validation.isNotEmptytxt(" "));
    }

    @Test
    public void emailsMustBeWellFormed() {
        assertTrue(validation.isValidemail_txt(" officer@land.example "));
        assertFalse(validation.isValidemail_txt("officer@"));
        assertFalse(validation.isValidemail_txt("  "));
        assertTrue(validation.isValidEmail(editText("officer@land.example")));
        assertFalse(validation.isValidEmail(editText("officer land")));
        assertFalse(validation.isValidEmail(editText("")));
    }
}
