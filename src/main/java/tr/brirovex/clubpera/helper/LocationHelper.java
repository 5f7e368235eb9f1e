/*
 * Wraps Google Play services location access for one activity. Callers set a callback, then
 * connectGoogleApi; once the client connects, onConnected checks whether device settings satisfy a
 * high-accuracy request, and onResult then reports onGoogleApiConnected, opens a system dialog to
 * change settings, or does nothing. Fixes flow only after startLocationUpdates, arriving through
 * mLocationCallback as plain latitude and longitude. disconnectGoogleApi stops updates, detaches
 * this listener and cancels any pending settings check.
 */
package tr.brirovex.clubpera.helper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import tr.brirovex.clubpera.util.Logger;

public class LocationHelper implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback {

    /**
     * Request code for the settings dialog; its outcome goes to the activity's onActivityResult
     * under this code, not to this class.
     */
    public static int REQUEST_CHECK_SETTINGS = 100;

    protected GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationProviderClient;

    private Callback mCallback;

    private Context mContext;
    private Activity mActivity;

    /**
     * Held so disconnectGoogleApi can cancel a settings check that has not finished.
     */
    private PendingResult mPendingResult;

    public interface Callback {
        void onGoogleApiConnected();
        void onLocationReceived(double lat, double lng);
        void onError();
    }

    public LocationHelper(Activity activity) {
        mActivity = activity;
        mContext = mActivity;

        mLocationRequest = new LocationRequest();
        // Both intervals are 30 * 1000 = 30000 ms, so fixes arrive about every 30 seconds and no
        // faster.
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(30 * 1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mFusedLocationProviderClient = new FusedLocationProviderClient(mContext);
    }

    public void connectGoogleApi() {
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        mGoogleApiClient.connect();
    }

    public void disconnectGoogleApi() {

        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);

        if(mGoogleApiClient != null){
            Logger.L("disconnect google api");
            // Listeners are unregistered before disconnect so no late connection callback reaches
            // this object.
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
            mGoogleApiClient.disconnect();
        }

        if (mPendingResult != null) {
            mPendingResult.cancel();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // setAlwaysShow makes the resolution dialog offer to turn location on without a "never"
        // option.
        builder.setAlwaysShow(true);
        mPendingResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        // This helper is the ResultCallback, so the outcome lands in onResult.
        mPendingResult.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection and a failed one both report onError, and only when a callback
        // was set.
        if (mCallback != null) {
            mCallback.onError();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if(mCallback != null){
            mCallback.onError();
        }
    }

    @Override
    public void onResult(Result result) {
        final Status status = result.getStatus();

        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                if (mCallback != null) {
                    Logger.L("Google api connecting..");
                    mCallback.onGoogleApiConnected();
                }
                break;
            // Settings are off but fixable, so the user sees a system dialog; a send failure is
            // dropped without notifying the callback.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
                break;
            // No callback method is invoked in this case.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                break;
        }
    }

    public void startLocationUpdates() {
        // A null Looper delivers results on the calling thread's looper.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest,mLocationCallback,null);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Built by a field initializer, which runs before the constructor body, so it already exists
     * whenever disconnectGoogleApi or startLocationUpdates uses it.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            // Only the newest fix in each batch is forwarded, and nothing is sent when it is null.
            if(locationResult.getLastLocation() != null &&  mCallback != null){
                mCallback.onLocationReceived(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
            }

            if (locationResult.getLastLocation() != null) {
                Logger.L("LAT: "+locationResult.getLastLocation().getLatitude()+", LNG: "+locationResult.getLastLocation().getLongitude());
            }
        }
    };
}
