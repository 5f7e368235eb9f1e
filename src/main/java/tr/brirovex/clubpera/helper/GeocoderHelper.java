/*
 * Turns one fixed latitude/longitude pair into readable place parts through the platform Geocoder
 * in the default locale. Each getter runs its own blocking getFromLocation lookup for at most one
 * result and reads a single field from it.
 */
package tr.brirovex.clubpera.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderHelper {

    private Geocoder mGeocoder;

    private double mLatitude;
    private double mLongitude;

    public GeocoderHelper(Context context, double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        mGeocoder = new Geocoder(context, Locale.getDefault());
    }

    public String getCityName() {
        // Stays empty when no address matches, or when the lookup throws IOException, for example
        // when no geocoding service is reachable.
        String cityName = "";
        try {
            List<Address> listAddresses = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);
            if(listAddresses != null && listAddresses.size() > 0){
                // getLocality can return null when the address has no city, so callers may receive
                // null as well as the empty string.
                cityName = listAddresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cityName;
    }

    public String getFullAddress() {
        String fullAddress = "";
        try {
            List<Address> listAddresses = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);
            if(listAddresses != null && listAddresses.size() > 0){
                // Index 0 is the first formatted address line.
                fullAddress = listAddresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fullAddress;
    }

    public String getShortAddress() {
        String shortAddress = "";
        try {
            List<Address> listAddresses = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);
            if(listAddresses != null && listAddresses.size() > 0){
                Address address = listAddresses.get(0);
                // Joins street name and street number with a comma, so Main Street and 12 become
                // "Main Street, 12".
                shortAddress = address.getThoroughfare() + ", " + address.getSubThoroughfare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return shortAddress;
    }

    public String getDistrict() {
        String district = "";
        try {
            List<Address> listAddresses = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);
            if(listAddresses != null && listAddresses.size() > 0){
                // The sub-admin area is the level below the province or state.
                district = listAddresses.get(0).getSubAdminArea();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return district;
    }
}
