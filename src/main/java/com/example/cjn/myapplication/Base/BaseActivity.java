/*
 * Base for screens. onCreate sets the layout from getLayoutId, binds views with ButterKnife,
 * builds the back-confirm and official-account dialogs, then calls initView, so subclasses can use
 * the bound views and both dialogs inside initView. It also owns one loading dialog, created on
 * first use, reused by ShowLoadDialog and DismissLoadDialog, and dismissed in onDestroy. Helpers
 * hide the soft keyboard and open a URL in an external app. Both permission callbacks do nothing
 * unless a subclass overrides them.
 */
package com.example.cjn.myapplication.Base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.example.cjn.myapplication.OKHttpUtils.ErrorBean;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.View.AT_SX_Back_Dialog;
import com.example.cjn.myapplication.View.CENTER_Dialog;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 页面基类：布局 getLayoutId()，ButterKnife 绑定后 initView()
 * 权限结果不在这里转给 EasyPermissions，需要的页面自己在 onRequestPermissionsResult 里转
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public ErrorBean errorBean = new ErrorBean();
    //授信页 返回确认
    public AT_SX_Back_Dialog at_sx_back_dialog;
    //公众号
    public Dialog gzh_dialog;
    /**
     * Null until the first show. After that the same dialog is reused and only its text changes.
     */
    private Dialog loadDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. ButterKnife needs the content view inflated first, and initView runs
        // last so the bindings and dialogs already exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        at_sx_back_dialog = new AT_SX_Back_Dialog(this);
        gzh_dialog = gzhDialog(this);
        initView();
    }

    public void ShowLoadDialog() {
        ShowLoadDialogtext("加载中...");
    }

    public void ShowLoadDialogtext(String text) {
        // Skipped once the activity is finishing, because its window is going away.
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new CENTER_Dialog(this);
            loadDialog.setContentView(View.inflate(this, R.layout.at_load_dialog, null));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) loadDialog.findViewById(R.id.at_load_text)).setText(text);
        loadDialog.show();
    }

    public void DismissLoadDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void hideInput() {
        // Uses the focused view's window token. With no focused view, the keyboard is left as it
        // is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void downloadByBrowser(String url) {
        downloadByBrowser(this, url);
    }

    /**
     * Package-private and static so BaseFragment can call it with its host activity. If no
     * installed app handles ACTION_VIEW for the url, a toast is shown instead of a crash.
     */
    static void downloadByBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AT_Toast.AT_Toast("未找到浏览器");
        }
    }

    /**
     * 公众号弹窗：公众号名称，复制后到微信搜索关注
     */
    static Dialog gzhDialog(final Context context) {
        // Every call builds a new dialog. The copy button puts the at_gzh_name string on the
        // clipboard under the label "gzh", shows a toast and closes the dialog.
        final CENTER_Dialog dialog = new CENTER_Dialog(context);
        View view = View.inflate(context, R.layout.at_gzh_dialog, null);
        view.findViewById(R.id.at_gzh_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("gzh", context.getString(R.string.at_gzh_name)));
                AT_Toast.AT_Toast("已复制公众号名称");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.at_gzh_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        DismissLoadDialog();
        super.onDestroy();
    }

    /**
     * Empty defaults for subclasses to override.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
