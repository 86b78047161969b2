/*
 * Unrelated static helpers: a random per-request AES key, lookups of the manifest channel and
 * version name, a mobile-number check, a white rounded background, a counting animation on a
 * TextView, date formatting and parsing, and conversions between bytes, files and Base64. The only
 * shared state is the SecureRandom. getVerName needs App.getIntance() to return the running
 * application.
 */
package com.example.cjn.myapplication.Utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.widget.TextView;

import com.example.cjn.myapplication.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * A single SecureRandom serves all calls. Each key takes 16 characters from the 62 letters and
     * digits above, and every one of them is one UTF-8 byte, which AESUtil uses as a 16-byte key.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 16 位随机数：每个请求的 AES 密钥 key16
     */
    public static String getRandomValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 渠道号：清单 meta-data CHANNEL
     */
    public static String getFlavor(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Missing meta-data, a missing CHANNEL entry or a failed package lookup all give "".
            return info.metaData == null ? "" : "" + info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVerName() {
        try {
            return App.getIntance().getPackageManager().getPackageInfo(App.getIntance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isMobileNum(String mobile) {
        // Accepts exactly 11 digits whose first is 1 and whose second is 3–9. Null gives false.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 白色背景，圆角 radii（8 个值）
     */
    public static Drawable setShapeColor(float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // radii holds x,y pairs in pixels for the top-left, top-right, bottom-right and
        // bottom-left corners, so it needs 8 values.
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * 数字从 0 滚动到 number，千分位显示
     */
    public static void addTextViewAddAnim(final TextView textView, int number) {
        // Counts from 0 to number over 1000 ms and formats every frame through num2thousanddian,
        // so 12300 ends as "12,300". The animator needs a Looper thread, normally the main thread.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(StringUtil.num2thousanddian("" + animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转时间戳（秒）
     */
    public static long dateToStamp(String time) throws ParseException {
        // Parsed in the device's default time zone. Dividing by 1000 drops milliseconds, so
        // "1970-01-01 08:00:00" in UTC+8 gives 0. Malformed text throws ParseException to the
        // caller.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
    }

    public static String dataTime() {
        // Today's date, dot-separated here and dash-separated in toDay, both in the device's time
        // zone.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date());
    }

    public static String toDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static File byte2image(byte[] data, String path) {
        File file = new File(path);
        // Creates or overwrites the file. Write errors are only logged and the File is returned
        // anyway, so it may be missing or incomplete.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            LogE.LogE("图片保存失败 " + e);
        }
        return file;
    }

    public static String fileToBase64(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(). The loop repeats because a single read may
            // return fewer bytes. If the file ends early, only the bytes actually read are
            // encoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            LogE.LogE("图片读取失败 " + e);
            return "";
        }
    }
}
