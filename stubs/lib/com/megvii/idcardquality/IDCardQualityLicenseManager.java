// Stand-in for the Megvii ID-card quality licence (com.megvii.idcardquality.IDCardQualityLicenseManager).
// The licence is always refused: checkCachedLicense() reports no valid licence (0).
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    public IDCardQualityLicenseManager(Context context) {
    }

    /** Seconds of licence left; always 0 (none). */
    public long checkCachedLicense() {
        return 0;
    }

    /** The request context for a licence request of this device. */
    public String getContext(String uuid) {
        return "idcard-quality:" + uuid;
    }
}
