package com.evtetia.doggydate.userchat;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;

import com.evtetia.doggydate.service.sinch.SinchService;

/**
 * Binds SinchService for the life of the activity. onServiceConnected() runs once the binding is
 * up, and again on every later resume, so the screen in front decides which user the Sinch client
 * runs for.
 */
public class SinchBaseActivity extends AppCompatActivity {

    private SinchService.SinchServiceInterface mSinchServiceInterface;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder instanceof SinchService.SinchServiceInterface) {
                mSinchServiceInterface = (SinchService.SinchServiceInterface) iBinder;
                SinchBaseActivity.this.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mSinchServiceInterface = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, SinchService.class), mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSinchServiceInterface != null) {
            onServiceConnected();
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(mServiceConnection);
        mSinchServiceInterface = null;
        super.onDestroy();
    }

    protected void onServiceConnected() {
        // for subclasses
    }

    protected SinchService.SinchServiceInterface getSinchServiceInterface() {
        return mSinchServiceInterface;
    }
}
