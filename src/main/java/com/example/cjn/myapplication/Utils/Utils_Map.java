/*
 * Copies the most recent cached location into the static Constant.APP_Latitude and APP_Longitude
 * strings without requesting a new fix. The GPS provider is tried before the network provider. If
 * neither has a cached location, both fields keep their previous values.
 */
package com.example.cjn.myapplication.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Constant;

/**
 * 定位：取最近一次位置写入 Constant.APP_Latitude / APP_Longitude
 */
public class Utils_Map {

    @SuppressLint("MissingPermission")
    public static void Map() {
        LocationManager locationManager = (LocationManager) App.getIntance().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // Stored as decimal text by concatenation, so a latitude of 31.2304 becomes
                // "31.2304".
                Constant.APP_Latitude = "" + location.getLatitude();
                Constant.APP_Longitude = "" + location.getLongitude();
                return;
            }
        }
    }
}
