/*
 * Shows the subscription screen, binds its views through ButterKnife once the layout is set, and
 * closes itself when the cross image is tapped.
 */
package com.evtetia.doggydate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SubscriptionActivity extends AppCompatActivity {
    @BindView(R.id.card_one)
    CardView card_one;
    @BindView(R.id.iv_cross)
    ImageView iv_cross;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_cross})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cross:
                finish();
                break;

        }
    }
}
