/*
 * Shows a full-screen ad that the user either follows or dismisses. An upward swipe on the ad area
 * opens WebViewActivity with a slide-up animation, and tapping the cross opens HomeActivity. Both
 * paths finish this activity, so it is not left behind them on the back stack.
 */
package com.evtetia.doggydate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.main.HomeActivity;
import com.evtetia.doggydate.utils.OnSwipeTouchListener;

public class SwipeAdsScreenActivity extends BaseActivity {

    @BindView(R.id.iv_swipe)
    ImageView iv_swipe;
    @BindView(R.id.rl_swipe)
    RelativeLayout rl_swipe;
    @BindView(R.id.iv_cross)
    ImageView iv_cross;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_ads_screen);

        ButterKnife.bind(this);

        rl_swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only an upward swipe navigates; the other three directions report the gesture as
        // consumed and do nothing.
        rl_swipe.setOnTouchListener(new OnSwipeTouchListener() {
            @Override
            public boolean onSwipeLeft() {
                return true;
            }

            @Override
            public boolean onSwipeRight() {
                return true;
            }

            @Override
            public boolean onSwipeBottom() {
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                Intent intent = new Intent(SwipeAdsScreenActivity.this, WebViewActivity.class);
                startActivity(intent);
                // The transition override comes right after startActivity so that it applies to
                // this launch.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                finish();
                return true;
            }
        });
    }

    @OnClick({R.id.iv_cross})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cross:
                // Starts HomeActivity and then finishes, so backing out of home does not return to
                // the ad.
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
