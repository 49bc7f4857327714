/*
 * Clears focus from tracked EditTexts when the user taps outside them. Views register and
 * unregister themselves. The owner must pass every touch event to onDispatchTouchEvent so the
 * gesture detector can recognise a single tap. On each tap, every tracked field that has focus and
 * does not contain the tap point loses focus.
 */
package com.torsarex.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class EditTextFocusHelper {

    private GestureDetectorCompat gestureDetector;
    /**
     * A plain list: adding the same view twice keeps two entries, and remove drops only the first
     * one.
     */
    private List<EditText> editTexts = new ArrayList<>();

    public EditTextFocusHelper(Context context) {
        gestureDetector = new GestureDetectorCompat(context, new ClearEditTextFocusGestureListener());
    }

    public void startTrackingEditTextFocus(EditText editText) {
        editTexts.add(editText);
    }

    public void stopTrackingEditTextFocus(EditText editText) {
        editTexts.remove(editText);
    }
    
    public void onDispatchTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    private class ClearEditTextFocusGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            for (EditText editText : editTexts) {
                clearFocusForInput(editText, event);
            }
            return true;
        }
        
        // Clears focus of a focused input when the tap is outside of its visible bounds
        private void clearFocusForInput(@NonNull EditText editText, @NonNull MotionEvent event) {
            if (editText.isFocused()) {
                Rect clickBounds = new Rect();
                editText.getGlobalVisibleRect(clickBounds);
                // getRawX and getRawY are screen coordinates, which match the screen-space
                // rectangle filled by getGlobalVisibleRect.
                if (!clickBounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                    editText.clearFocus();
                }
            }
        }
    }
}
