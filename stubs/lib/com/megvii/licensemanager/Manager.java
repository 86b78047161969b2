// Stand-in for the Megvii licence manager (com.megvii.licensemanager.Manager). No licence is ever
// granted here: takeLicenseFromNetwork contacts nothing and caches nothing, so the registered
// IDCardQualityLicenseManager keeps reporting no licence.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    public Manager(Context context, boolean isCN) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
    }

    /** Always refused: returns false and leaves no licence behind. */
    public boolean takeLicenseFromNetwork(String authContext) {
        return false;
    }
}
