/*
 * Drives a user account screen. initView masks and shows the saved phone number, sets the time
 * text and applies the section visibility rule. onclick sends each of ten tapped views to its own
 * activity with a slide transition. onResume and onHiddenChanged refresh that state when the
 * screen comes back. All of them read the shared App.settings preferences and the static Constant
 * flags, so changes made elsewhere appear on the next resume or show. The onlyone flag links
 * initView to the first onResume so that the visibility rule is not applied twice in a row.
 */
package com.example.cjn.myapplication.Fragment.My;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.My.AT_About_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Card_Activity;
import com.example.cjn.myapplication.Activity.My.AT_FanKui_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Help_Activity;
import com.example.cjn.myapplication.Activity.My.AT_More_Activity;
import com.example.cjn.myapplication.Activity.My.AT_My_Message_Activity;
import com.example.cjn.myapplication.Activity.My.AT_My_News_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Set_Password_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

public class AT_My_Fragment extends BaseFragment {

    /**
     * Takes no arguments, since everything the fragment shows is read from App.settings and
     * Constant.
     */
    public static AT_My_Fragment newInstance() {
        AT_My_Fragment fragment = new AT_My_Fragment();

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @BindView(R.id.at_my_userimg)
    ImageView at_my_userimg;
    @BindView(R.id.at_my_userphone)
    TextView at_my_userphone;

    @BindView(R.id.at_my_time)
    TextView at_my_time;

    @BindView(R.id.at_my_kall)
    LinearLayout at_my_kall;

    /**
     * True from initView until the next onResume, which clears it and skips its own visibility
     * refresh.
     */
    public boolean onlyone = false;
    @BindView(R.id.at_my_title)
    RelativeLayout at_my_title;
    @BindView(R.id.at_my_bank_card)
    RelativeLayout at_my_bank_card;

    /**
     * 控件初始化
     *
     * @param savedInstanceState
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(getActivity()).statusBarDarkFont(true)
                .init();
        ViewUtils.topMaragin(getActivity(),at_my_title);
        onlyone = true;
        // The saved phone is masked by replacing characters 3 to 6 with ****, so 12345678901
        // becomes 123****8901. StringBuilder.replace clips the end to the length, which means a
        // five-character value becomes its first three characters plus ****. The value needs at
        // least three characters.
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder phone = new StringBuilder(App.settings.getString("phone", ""));
            phone.replace(3, 7, "****");
            at_my_userphone.setText("" + phone.toString());
        }
        // The time text is written here and rewritten on every resume from Utils.dataTime.
        at_my_time.setText("" + Utils.dataTime());

        // onResume and onHiddenChanged repeat this visibility rule, and all three copies must stay
        // identical. at_my_kall is visible only when Constant.HomeShow is true. at_my_bank_card is
        // visible only when HomeShow is true and Constant.identityType equals "6". In every other
        // case both views are GONE.
        if (Constant.HomeShow) {//  控制首页款借;
            at_my_kall.setVisibility(View.VISIBLE);
            if (Constant.identityType.equals("6")) {
                at_my_bank_card.setVisibility(View.VISIBLE);
            } else {
                at_my_bank_card.setVisibility(View.GONE);
            }
        } else {
            at_my_kall.setVisibility(View.GONE);
            at_my_bank_card.setVisibility(View.GONE);
        }
    }

    /**
     * All ten ids are routed to this one method, which picks the destination activity by view id.
     * Each listed id has its own case, so a new id needs both an entry here and a case below.
     */
    @OnClick({R.id.at_title_right_img2, R.id.at_my_order, R.id.at_my_help, R.id.at_my_about, R.id.at_my_userimg, R.id.at_my_kall, R.id.at_my_opinion, R.id.at_my_password, R.id.at_my_bank_card, R.id.at_title_right_img})
    public void onclick(View view) {
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.at_my_about:
                startActivity(new Intent(getActivity(), AT_About_Activity.class));
                // overridePendingTransition applies the right-to-left slide to the activity start
                // that was just made, so it has to follow startActivity in every case.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_order:
                startActivity(new Intent(getActivity(), AT_Order_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_help:
                startActivity(new Intent(getActivity(), AT_Help_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_userimg:
                startActivity(new Intent(getActivity(), AT_My_Message_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_title_right_img2:
                startActivity(new Intent(getActivity(), AT_More_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_password:
                startActivity(new Intent(getActivity(), AT_Set_Password_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_title_right_img:
                bundle = new Bundle();
                intent = new Intent(getActivity(), AT_My_News_Activity.class);
                // The news screen is opened with an empty Bundle of extras.
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_kall:
                startActivity(new Intent(getActivity(), AT_My_JieKuan_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_bank_card:
                bundle = new Bundle();
                // The extra is put under the key "tpye" exactly as spelled, with the value "0",
                // and reaches the card activity through the intent's extras.
                bundle.putString("tpye", "0");
                intent = new Intent(getActivity(), AT_Card_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_opinion:
                startActivity(new Intent(getActivity(), AT_FanKui_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;

        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // The avatar file path is stored in settings under a key equal to the saved phone number,
        // so each phone keeps its own picture. An empty result skips the image load further down.
        String img = App.settings.getString("" + App.settings.getString("phone", ""), "");
        LogE.LogCs("图片地址" + img);
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder phone = new StringBuilder(App.settings.getString("phone", ""));
            phone.replace(3, 7, "****");
            at_my_userphone.setText("" + phone.toString());
        }
        // Only the first resume after initView finds onlyone true. It clears the flag and skips
        // the visibility rule that initView just applied. Every later resume reapplies the rule so
        // that changes to Constant become visible.
        if (onlyone) {
            onlyone = false;
        } else {
            LogE.LogCs("onResume.HomeShow:  " + Constant.HomeShow);
            LogE.LogCs("onResume.CreditStatus:  " + Constant.CreditStatus);

            if (Constant.HomeShow) {//  控制首页款借;
                at_my_kall.setVisibility(View.VISIBLE);
                if (Constant.identityType.equals("6")) {
                    at_my_bank_card.setVisibility(View.VISIBLE);
                } else {
                    at_my_bank_card.setVisibility(View.GONE);
                }
            } else {
                at_my_kall.setVisibility(View.GONE);
                at_my_bank_card.setVisibility(View.GONE);
            }

        }

        // Refreshed on each resume, so the shown time follows whatever Utils.dataTime returns at
        // that moment.
        at_my_time.setText("" + Utils.dataTime());

        // Loads the avatar file into at_my_userimg. CenterCrop runs first and GlideRoundTransform
        // with argument 5 runs second, because the transforms apply in order. A missing or
        // unreadable file shows ic_launcher instead. Glide.with(getActivity()) ties the request to
        // the activity's lifecycle.
        if (!img.equals("")) {
            File file = new File(img);
            Glide.with(getActivity())
                    .load(file)
                    .error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5))
                    .into(at_my_userimg);
        }

    }

    public int height = 0;

    @SuppressLint("WrongConstant")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .init();
            Constant.at_top = 2;

            if (Constant.HomeShow) {//  控制首页款借;
                at_my_kall.setVisibility(View.VISIBLE);
                if (Constant.identityType.equals("6")) {
                    at_my_bank_card.setVisibility(View.VISIBLE);
                } else {
                    at_my_bank_card.setVisibility(View.GONE);
                }
            } else {
                at_my_kall.setVisibility(View.GONE);
                at_my_bank_card.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Constant.at_top = 2;
    }


}
