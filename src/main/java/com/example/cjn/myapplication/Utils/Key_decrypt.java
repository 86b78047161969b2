/*
 * Replaces nine stored preference values with their AES-decrypted form, using the key passed in;
 * fields that are missing or empty are left untouched. Each field is read from App.settings,
 * decrypted with AESUtil.decrypt, written back under the same name through App.editor and
 * committed at once. Because each commit happens before the next field is read, an exception
 * partway through keeps the fields already decrypted. U_Login calls this right after storing a
 * login response, with the key it sent in that request.
 */
package com.example.cjn.myapplication.Utils;

import android.text.TextUtils;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;

public class Key_decrypt {
    /**
     * The key must be the one the stored values were encrypted with. Calling this twice would try
     * to decrypt already-plain values a second time.
     */
    public static void Decrypt(String key) {
        if (!TextUtils.isEmpty(App.settings.getString("custName",""))){
            // Appending "" turns a null result into the text "null" rather than storing null, so
            // the field then reads as non-empty.
            App.editor.putString("custName",  AESUtil.decrypt(App.settings.getString("custName","") ,key)+ "");
            App.editor.commit();
        }

        if (!TextUtils.isEmpty(App.settings.getString("bankCard",""))){
            App.editor.putString("bankCard",  AESUtil.decrypt(App.settings.getString("bankCard","") ,key)+ "");
            App.editor.commit();
        }

        if (!TextUtils.isEmpty(App.settings.getString("bankcardNo",""))){
            App.editor.putString("bankcardNo",  AESUtil.decrypt(App.settings.getString("bankcardNo","") ,key)+ "");
            App.editor.commit();
        }

        if (!TextUtils.isEmpty(App.settings.getString("phone",""))){
            App.editor.putString("phone",  AESUtil.decrypt(App.settings.getString("phone","") ,key)+ "");
            App.editor.commit();
        }

        LogE.LogCs("看看这个accessToken解密前    ");
        // Only fixed text is logged around this step, never the token itself.
        if (!TextUtils.isEmpty(App.settings.getString("accessToken",""))){
            App.editor.putString("accessToken",  AESUtil.decrypt(App.settings.getString("accessToken","")  ,key)+ "");
            App.editor.commit();
            LogE.LogCs("看看这个accessToken解密后    ");
        }

        if (!TextUtils.isEmpty(App.settings.getString("idCard",""))){
            App.editor.putString("idCard",  AESUtil.decrypt(App.settings.getString("idCard","") ,key)+ "");
            App.editor.commit();
        }

        if (!TextUtils.isEmpty(App.settings.getString("password",""))){
            App.editor.putString("password",  AESUtil.decrypt(App.settings.getString("password","") ,key)+ "");
            App.editor.commit();
        }

        if (!TextUtils.isEmpty(App.settings.getString("onePassword",""))){
            App.editor.putString("onePassword",  AESUtil.decrypt(App.settings.getString("onePassword","") ,key)+ "");
            App.editor.commit();
        }

        if (!TextUtils.isEmpty(App.settings.getString("twoPassword",""))){
            App.editor.putString("twoPassword",  AESUtil.decrypt(App.settings.getString("twoPassword","") ,key)+ "");
            App.editor.commit();
        }
    }
}
