package com.torsarex.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.torsarex.ui.activity.RootActivity;

/**
 * An EditText that has some additional helpful features.
 * <p>
 * <ol>
 * <li>set the previous TextView that should be focused upon a key delete on an empty field</li>
 * <li>provide a way to disable hiding the soft keyboard when it loses focus</li>
 * <li>Navigate to the previous text input. This is handled though the {@link BackInputConnection}</li>
 * </ol>
 * </p>
 */
public class AdvancedEditText extends AppCompatEditText {

    private View.OnFocusChangeListener focusListener;
    private TextView previous;
    private boolean skipLooseFocus;
    private boolean disableTapToClearFocus = false;

    public AdvancedEditText(Context context) {
        super(context);
        init();
    }

    public AdvancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusableInTouchMode(true);
        setFocusable(true);

        // This is registered on super so the overridden setOnFocusChangeListener below cannot
        // replace it. Outside listeners are kept in focusListener and always run first.
        super.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (focusListener != null) {
                    focusListener.onFocusChange(v, hasFocus);
                }

                /*
                 * The default behavior of losing focus from an EditText is to hide the keyboard.
                 * This code skips the default behavior when skipLooseFocus is set to true.
                 */
                if (skipLooseFocus) {
                    // Only the keyboard hiding is skipped; the caller's listener has already been
                    // notified.
                    return;
                }

                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        // Only the delegate is replaced, and the internal keyboard-hiding listener stays attached.
        // Passing null just drops the delegate.
        this.focusListener = l;
    }

    public void setPrevious(TextView previous) {
        this.previous = previous;
    }

    public void disableHidingKeyboardOnLoosingFocus() {
        skipLooseFocus = true;
    }

    public void enableHidingKeyboardOnLoosingFocus() {
        skipLooseFocus = false;
    }

    public void goToPrevious() {
        if (previous != null) {
            previous.setText("");

            // Move focus to the previous text and disable focusability of the current element
            disableHidingKeyboardOnLoosingFocus();
            // Hiding is turned off while focus moves, so this field losing focus does not close
            // the keyboard. setFocusableInTouchMode(true) also makes the view focusable, so a
            // field made unfocusable earlier can take focus again.
            previous.setFocusableInTouchMode(true);
            previous.requestFocus();
            // This field stays unfocusable afterwards; nothing here restores it.
            setFocusable(false);
            enableHidingKeyboardOnLoosingFocus();
        }
    }

    /**
     * Captures the delete key on an empty field and moves focus to the previous text input.
     */
    private class BackInputConnection extends InputConnectionWrapper {

        /**
         * Initializes a wrapper.
         *
         * @param target  the {@link InputConnection} to be wrapped.
         * @param mutable {@code true} if the wrapped connection should be mutable.
         */
        public BackInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only ACTION_DOWN is checked, so one backspace press moves focus once rather than on
            // both down and up.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

                // Move to the previous text input
                if (getText().length() == 0) {
                    goToPrevious();
                }
            }

            // The key event is always forwarded, even after focus has moved to the previous field.
            return super.sendKeyEvent(event);
        }
    }

    /**
     * Overriding the on create input connection will allow backspace to work and take the user to the previous input.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new BackInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    @Nullable
    public EditTextFocusHelper getEditTextFocusHelper() {
        // Returns null when the context does not lead to a RootActivity.
        RootActivity rootActivity = RootActivity.getFromContext(getContext());
        if (rootActivity != null) {
            return rootActivity.getEditTextFocusHelper();
        }

        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EditTextFocusHelper editTextFocusHelper = getEditTextFocusHelper();
        // disableTapToClearFocus is only checked when attaching. Detaching always stops tracking,
        // so the helper's list never keeps views that have left the window.
        if (editTextFocusHelper != null && !disableTapToClearFocus) {
            editTextFocusHelper.startTrackingEditTextFocus(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EditTextFocusHelper editTextFocusHelper = getEditTextFocusHelper();
        if (editTextFocusHelper != null) {
            editTextFocusHelper.stopTrackingEditTextFocus(this);
        }
    }
}
