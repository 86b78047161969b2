/*
 * Screen for changing the login password, where the user types the current password and then the
 * new one twice. The submit button (at_tuichu) turns active only when all three fields pass
 * validation. Each field's TextWatcher updates its own length flag and then calls denglu, which
 * re-checks every flag and whether the two new entries match, storing the outcome in ispasok and
 * the toast text in mesg. A click on at_tuichu reads those results and, if they pass, posts the
 * three values through Api_updatePassword. Touch dispatch and the back key hide the custom
 * keyboard attached to the three fields.
 */
package com.example.cjn.myapplication.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.Login.AT_Reset_Password1_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.Key.KeyboardTool;
import com.example.cjn.myapplication.View.Key.KeyboardUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Reset_Password_Activity extends BaseActivity {
    @BindView(R.id.at_tuichu)
    TextView at_tuichu;
    @BindView(R.id.at_password_et1)
    EditText at_password_et1;
    @BindView(R.id.at_password_et1_click)
    ImageView at_password_et1_click;
    @BindView(R.id.at_password_et1_chebox)
    CheckBox at_password_et1_chebox;
    @BindView(R.id.at_password_et1_right)
    RelativeLayout at_password_et1_right;
    @BindView(R.id.at_password_et2)
    EditText at_password_et2;
    @BindView(R.id.at_password_et2_click)
    ImageView at_password_et2_click;
    @BindView(R.id.at_password_et2_chebox)
    CheckBox at_password_et2_chebox;
    @BindView(R.id.at_password_et2_right)
    RelativeLayout at_password_et2_right;
    @BindView(R.id.at_password_et3)
    EditText at_password_et3;
    @BindView(R.id.at_password_et3_click)
    ImageView at_password_et3_click;
    @BindView(R.id.at_password_et3_chebox)
    CheckBox at_password_et3_chebox;
    @BindView(R.id.at_password_et3_right)
    RelativeLayout at_password_et3_right;
    @BindView(R.id.at_topll)
    LinearLayout at_topll;
    @BindView(R.id.at_top_ll)
    ImageView at_top_ll;
    /**
     * Custom keyboard bound to the three password fields in initView; dispatchTouchEvent and
     * onBackPressed reach it through this reference, which is why both check it for null.
     */
    private KeyboardUtil keyboardUtil;

    /**
     * Opens this screen from any Context; the Bundle is empty, so nothing is read from the Intent
     * on arrival.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Reset_Password_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Listeners go on before the keyboard is set up; each TextWatcher calls denglu, which
        // touches at_tuichu and all three fields, so the views must already be bound when this
        // runs.
        passwrord();
        keyboardUtil = new KeyboardUtil(this, at_topll);
        // Each field is registered in its own call with the same first argument rather than
        // together in one array.
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et1});
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et2});
        keyboardUtil.initKeyboard(2, new EditText[]{at_password_et3});
    }

    /**
     * Wires two listeners per field. A checkbox toggles the field between visible and masked
     * password input, and a TextWatcher shows the field's clear-button container while it has text
     * and recomputes the submit state.
     */
    public void passwrord() {
        at_password_et1_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    at_password_et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the text; for an empty field the selection is 0.
                    at_password_et1.setSelection(at_password_et1.getText().length());
                } else {
                    //否则隐藏密码
                    at_password_et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_password_et1.setSelection(at_password_et1.getText().length());
                }
            }
        });
        at_password_et2_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    at_password_et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et2.setSelection(at_password_et2.getText().length());
                } else {
                    //否则隐藏密码
                    at_password_et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_password_et2.setSelection(at_password_et2.getText().length());
                }
            }
        });

        at_password_et3_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    at_password_et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    at_password_et3.setSelection(at_password_et3.getText().length());
                } else {
                    //否则隐藏密码
                    at_password_et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    at_password_et3.setSelection(at_password_et3.getText().length());
                }
            }
        });

        at_password_et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                // INVISIBLE keeps the clear button's space in the layout, so nothing shifts when
                // the first character is typed or the last one removed.
                if (editable.length() > 0) {
                    at_password_et1_right.setVisibility(View.VISIBLE);
                } else {
                    at_password_et1_right.setVisibility(View.INVISIBLE);
                }
                // Only length counts here: 8 or more characters sets is_oldpass, while 7 leaves it
                // false. denglu runs on both branches so the button state follows every edit,
                // deletions included.
                if (editable.length() >= 8) {
                    is_oldpass = true;
                    denglu();
                } else {
                    is_oldpass = false;
                    denglu();
                }
            }
        });
        at_password_et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                if (editable.length() > 0) {
                    at_password_et2_right.setVisibility(View.VISIBLE);
                } else {
                    at_password_et2_right.setVisibility(View.INVISIBLE);
                }
                // Same length rule for the first new password, feeding is_onepass; because denglu
                // also compares the two new fields, editing this one can turn a matching
                // confirmation into a mismatch again.
                if (editable.length() >= 8) {
                    is_onepass = true;
                    denglu();
                } else {
                    is_onepass = false;
                    denglu();
                }
            }
        });
        at_password_et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                LogE.LogAllE("输入监听" + editable.length());
                if (editable.length() > 0) {
                    at_password_et3_right.setVisibility(View.VISIBLE);
                } else {
                    at_password_et3_right.setVisibility(View.INVISIBLE);
                }
                // Same length rule for the confirmation, feeding is_twopass, the last flag denglu
                // checks before comparing the two new entries.
                if (editable.length() >= 8) {
                    is_twopass = true;
                    denglu();
                } else {
                    is_twopass = false;
                    denglu();
                }
            }
        });
    }

    /**
     * Toast text shown when submit is pressed while ispasok is false. It keeps this initial
     * empty-password message until the first edit runs denglu, which overwrites it with the reason
     * of the first failing check.
     */
    String mesg = "密码不能为空";
    /**
     * Length flags for the old, new and confirm fields, each written only by its own field's
     * TextWatcher; ispasok is the combined verdict written by denglu and read by onclick.
     */
    public boolean is_oldpass = false;
    public boolean is_onepass = false;
    public boolean is_twopass = false;
    public boolean ispasok = false;

    /**
     * Re-derives the submit state from scratch on every edit, checking in order the old length,
     * the new length, the confirm length, then trimmed equality of confirm and new. The first
     * failure sets mesg, greys the button with at_cb4d4ff_5dp and returns. Example: old abc12345,
     * new abc123456, confirm abc12345 pass all three length flags but fail the comparison, so mesg
     * becomes the mismatch message. Only when every check passes does ispasok become true and the
     * button switch to at_c006cff_5dp.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!is_oldpass) {
            mesg = "密码需由8-16位数字及字母组成";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            ispasok = false;
            return;
        }
        if (!is_onepass) {
            mesg = "密码需由8-16位数字及字母组成";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            ispasok = false;
            return;
        }
        if (!is_twopass) {
            mesg = "密码需由8-16位数字及字母组成";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            ispasok = false;
            return;
        }
        // Both sides are trimmed, so surrounding spaces are ignored; Api_updatePassword trims the
        // same way before sending, so what is compared is what gets posted.
        if (!at_password_et3.getText().toString().trim().equals(at_password_et2.getText().toString().trim())) {
            mesg = "两次新密码输入不一致，请重新输入";
            at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            ispasok = false;
            return;
        }
        ispasok = true;
        at_tuichu.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
    }

    /**
     * Single click handler for every bound view; the generated binding routes each id listed here
     * to this method, so a new clickable id must be added both to this list and to the switch.
     */
    @OnClick({R.id.at_title_back, R.id.at_wangjimima, R.id.at_password_et1_click, R.id.at_password_et2_click, R.id.at_password_et3_click, R.id.at_tuichu})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            // Opens the forgot-password flow, passing the saved phone (an empty string when none
            // is stored) and an empty login_my_phone.
            case R.id.at_wangjimima:
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, AT_Reset_Password1_Activity.class);
                bundle.putString("phone", "" + App.settings.getString("phone", ""));
                bundle.putString("login_my_phone", "");
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_password_et1_click:
                // Clearing the text fires the field's TextWatcher, which hides the clear button
                // and resets that field's length flag through denglu.
                at_password_et1.setText("");
                break;
            case R.id.at_password_et2_click:
                at_password_et2.setText("");
                break;
            case R.id.at_password_et3_click:
                at_password_et3.setText("");
                break;
            case R.id.at_tuichu:
                // ispasok covers only lengths and the match of the two new entries. The check that
                // the new password differs from the old one is made here at submit time, comparing
                // trimmed old against trimmed new.
                if (ispasok) {
                    if (at_password_et1.getText().toString().trim().equals(at_password_et2.getText().toString().trim())) {
                        AT_Toast.AT_Toast("新密码不能和原密码一样");
                    } else {
                        Api_updatePassword();
                    }
                } else {
                    // Shows the reason left by the last denglu run, or the initial message if no
                    // field has been edited yet.
                    AT_Toast.AT_Toast("" + mesg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When hide() reports the keyboard was showing, the press is consumed, so the first back press
     * only closes the keyboard and a second one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        //自定义键盘正在显示时先将其收起
        if (keyboardUtil != null && keyboardUtil.hide()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 在事件分发时处理点击输入框之外区域收起键盘
     *
     * @param event
     * @return super.dispatchTouchEvent(event)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial down touch is inspected, and every path ends by forwarding the event so
        // the touched view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 先过滤可能影响事件分发的View，例如这里就过滤了作用于EditText的按钮
            // 触摸在过滤View上时直接分发事件
            if (KeyboardTool.isTouchView(filterViewByIds(), event)) {
                return super.dispatchTouchEvent(event);
            }
            // 获得当前得到焦点的View，一般情况下就是EditText
            View view = getCurrentFocus();
            // 系统键盘的EditText有焦点且触摸点在其之外
            if (KeyboardTool.isFocusEditText(view, systemEditViewIds())
                    && !KeyboardTool.isTouchView(systemEditViewIds(), event)) {
                //隐藏键盘
                KeyboardTool.hideInputForce(this, view);
                //移除焦点
                view.clearFocus();
            }
            // 自定义键盘的EditText有焦点且触摸点在其之外
            else if (KeyboardTool.isFocusEditText(view, customEditViewIds())
                    && !KeyboardTool.isTouchView(customEditViewIds(), event)) {
                // Hides the custom keyboard rather than the system input method, since these
                // fields are bound to the custom one.
                if (keyboardUtil != null) {
                    keyboardUtil.hide();
                }
                //清除EditText的焦点
                view.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 绑定自定义输入键盘的EditText对象(需要排除不隐藏软键盘的EditText)
     *
     * @return View[] 需要绑定软键盘的EditText
     */

    public View[] customEditViewIds() {
        // The same three fields registered with keyboardUtil in initView; a down touch outside all
        // of them, while one has focus, hides the keyboard and clears focus.
        return new View[]{at_password_et1, at_password_et2, at_password_et3};
    }

    /**
     * 绑定系统键盘的EditText对象(需要排除不隐藏软键盘的EditText)
     *
     * @return View[] 需要绑定软键盘的EditText
     */
    public View[] systemEditViewIds() {
        // Empty, so no field here is listed for the system-keyboard branch of dispatchTouchEvent.
        return new View[]{};
    }

    /**
     * 声明过滤在dispatchTouchEvent下的需要过滤的View id，防止事件被拦截了
     *
     * @return View[] 需要过滤的View id
     */
    public View[] filterViewByIds() {
        // Touches on these clear buttons and checkboxes are dispatched straight away, so tapping
        // one does not first hide the keyboard and take focus from the field beside it.
        return new View[]{at_password_et1_click, at_password_et1_chebox,
                at_password_et2_click, at_password_et2_chebox,
                at_password_et3_click, at_password_et3_chebox
        };
    }

    /**
     * Posts the password change, and the loading dialog opened here is dismissed in each of the
     * three callbacks. The request carries key16 from Utils.getRandomValue, the saved phone, and
     * the trimmed old, new and confirm passwords under password, onePassword and twoPassword.
     */
    public void Api_updatePassword() {
        ShowLoadDialog();
        HashMap<String, String> strinfo = new HashMap<String, String>();
        strinfo.put("key16", Utils.getRandomValue());
        strinfo.put("phone", "" + App.settings.getString("phone", ""));
        strinfo.put("password", "" + at_password_et1.getText().toString().trim());
        strinfo.put("onePassword", "" + at_password_et2.getText().toString().trim());
        strinfo.put("twoPassword", "" + at_password_et3.getText().toString().trim());
        OkhttpUtil.okHttpPost(API.updatePassword, strinfo, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                // The response body is not read; reaching this callback alone is treated as
                // success.
                DismissLoadDialog();
                Gson gson = new Gson();
                AT_Toast.AT_Toast("密码重置成功，请妥善保存");
                // java.util.Timer fires on its own background thread, which ends once the task has
                // run. The 2000 ms delay lets the success toast show before this screen and the
                // static AT_Reset_Password1_Activity instance are both finished.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        // The static forgot-password screen is finished only when its reference is
                        // set.
                        if (AT_Reset_Password1_Activity.at_reset_password1_activity != null) {
                            AT_Reset_Password1_Activity.at_reset_password1_activity.finish();
                        }
                        AT_Reset_Password_Activity.this.finish();
                        timer.cancel();
                    }
                }, 2000);
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed as JSON into the errorBean field, and its msg is shown
                // as a toast.
                errorBean = gson.fromJson(errorData.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout for this screen; it must contain every id that the ViewBinding class looks up, or
        // binding fails.
        return R.layout.at_reset_password;
    }
}
