/*
 * Custom on-screen keyboard: the constructor appends a hidden KeyboardView to the given root, and
 * initKeyboard loads the letter layout and registers EditTexts, each only once. Focusing a
 * registered field, or lifting a touch on it, records it as current, closes the system input
 * method and shows the view. Key presses go through focused(), which prefers the activity's
 * focused view when it is registered and falls back to current; the cancel key hides the keyboard.
 */
package com.example.cjn.myapplication.View.Key;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.cjn.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义密码键盘（数字与字母）。键盘放在页面根布局的底部；每次 initKeyboard 都把输入框加进来，
 * 获得焦点的输入框弹出本键盘（不弹系统键盘），按键输入到当前获得焦点的输入框。
 */
public class KeyboardUtil {
    private Activity activity;
    private KeyboardView keyboardView;
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * The last registered field to gain focus or be touched; null until one does.
     */
    private EditText current;

    public KeyboardUtil(Activity activity, LinearLayout root) {
        this.activity = activity;
        keyboardView = new KeyboardView(activity, null);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.GONE);
        // The listener field is declared further down, but field initialisers run before the
        // constructor body, so it is already set here.
        keyboardView.setOnKeyboardActionListener(listener);
        root.addView(keyboardView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * type：键盘类型（2 = 数字与字母）
     */
    public void initKeyboard(int type, EditText[] fields) {
        // A new Keyboard is built and set on every call.
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.at_keyboard_letter));
        for (final EditText editText : fields) {
            // Fields already registered are skipped, so repeated calls add no second set of
            // listeners.
            if (editTexts.contains(editText)) {
                continue;
            }
            editTexts.add(editText);
            // Stops the system keyboard from opening on focus; hideInputForce below also closes
            // one that is already open.
            editText.setShowSoftInputOnFocus(false);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        current = editText;
                        KeyboardTool.hideInputForce(activity, v);
                        show();
                    }
                }
            });
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        current = editText;
                        KeyboardTool.hideInputForce(activity, v);
                        show();
                    }
                    // Returns false so the EditText still handles the touch itself, placing the
                    // cursor and taking focus.
                    return false;
                }
            });
        }
    }

    private void show() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * 收起键盘；原来是显示的返回 true
     */
    public boolean hide() {
        // Reports whether anything was hidden, so a caller can tell whether this call closed the
        // keyboard.
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * 当前获得焦点的输入框（最后获得焦点的那个）
     */
    private EditText focused() {
        View view = activity.getCurrentFocus();
        for (EditText editText : editTexts) {
            if (editText == view) {
                return editText;
            }
        }
        return current;
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hide();
                return;
            }
            EditText editText = focused();
            if (editText == null) {
                return;
            }
            Editable editable = editText.getText();
            // A field without a selection reports -1, clamped here to 0; start can exceed end
            // after a backwards selection, hence the min and max below.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // With "abc" and the cursor at 2, delete removes "b"; a selection is removed
                // whole; at position 0 nothing happens.
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                // Any other code is typed as its char and replaces a selection: "abc" with 1..3
                // selected and 'x' pressed gives "ax".
                editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
