/*
 * Number-only field, capped at four characters, that calls its listener whenever a change leaves
 * exactly four characters. The cap comes from the filter set in the constructor, so the length
 * check in onTextChanged never sees more than four.
 */
package com.dorvobex.user.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Digit input for a 4-character verification code. Once the code is complete, the text and its
 * length go to the OnTextFinishListener.
 */
public class CodeEditText extends EditText {
    private static final int CODE_LENGTH = 4;
    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters given in the layout, such as a maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the listener can be set.
        if (onTextFinishListener != null && text.length() == CODE_LENGTH) {
            onTextFinishListener.onTextFinish(text, text.length());
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
