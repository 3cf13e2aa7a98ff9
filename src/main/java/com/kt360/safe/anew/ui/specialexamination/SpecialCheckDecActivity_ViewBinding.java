/*
 * Connects SpecialCheckDecActivity's fields to its layout. tv_right, iv_normal and iv_unnormal are
 * looked up, cast, stored on the activity and given debouncing click listeners. All three
 * listeners call onViewClicked(View), which tells them apart by id; et_change is only bound as a
 * field. Each clickable view is also kept in a field of this object so unbind can detach its
 * listener after clearing the activity's references.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialCheckDecActivity_ViewBinding<T extends SpecialCheckDecActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131297939;
    private View view2131296860;
    private View view2131296906;

    public SpecialCheckDecActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // Reused as a temporary: each castView call assigns the found view here, so the same
        // object is both stored on the target and given a listener.
        View view;
        target.tvRight = finder.castView(view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.ivNormal = finder.castView(view = finder.findRequiredView(source, R.id.iv_normal, "field 'ivNormal' and method 'onViewClicked'"), R.id.iv_normal, "field 'ivNormal'", ImageView.class);
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivUnnormal = finder.castView(view = finder.findRequiredView(source, R.id.iv_unnormal, "field 'ivUnnormal' and method 'onViewClicked'"), R.id.iv_unnormal, "field 'ivUnnormal'", ImageView.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvRight = null;
        target.etChange = null;
        target.ivNormal = null;
        target.ivUnnormal = null;

        // Uses the views held by this object, not the activity fields nulled above, so the
        // listeners can still be removed.
        view2131297939.setOnClickListener(null);
        view2131297939 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
