/*
 * Wires EnterPasswordActivity's annotated fields to views found under a root view. Clicks on the
 * continue button are routed to the activity's OnClick through a DebouncingOnClickListener. The
 * single-argument constructor uses the window's decor view as that root. unbind may run only once;
 * it nulls the activity's view fields and removes the button's listener, so no view references
 * remain after teardown.
 */
package com.evtetia.doggydate.loginflow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetia.doggydate.R;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
    private EnterPasswordActivity target;

    /**
     * Holds the continue button so unbind can detach its click listener.
     */
    private View view2131230782;

    @UiThread
    public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterPasswordActivity_ViewBinding(final EnterPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout must contain every bound view.
        target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'OnClick'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rl_disable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'rl_disable'", RelativeLayout.class);
        target.rl_enable = Utils.findRequiredViewAsType(source, R.id.rl_enable, "field 'rl_enable'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.password_label = Utils.findRequiredViewAsType(source, R.id.password_label, "field 'password_label'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call fail the null check above.
        this.target = null;

        target.txt_password = null;
        target.btn_continue = null;
        target.rl_disable = null;
        target.rl_enable = null;
        target.toolbar = null;
        target.password_label = null;

        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
