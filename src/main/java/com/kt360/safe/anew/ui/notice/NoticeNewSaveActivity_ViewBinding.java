/*
 * Looks up the views of a NoticeNewSaveActivity in source through the Finder and stores them in
 * the target's fields. Three of them also get a debouncing click listener that routes to
 * target.onViewClicked. Those three views are also kept in fields, so unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

//view的注解解析类，使用butterknife，
public class NoticeNewSaveActivity_ViewBinding<T extends NoticeNewSaveActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove this view's click listener and drop the reference.
     */
    private View view2131297939;
    private View view2131297115;
    private View view2131297485;

    /**
     * Runs the base binding first, then binds this screen's own views; a required view missing
     * from source makes the finder fail with the given description.
     */
    public NoticeNewSaveActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        View view;

        // findRequiredView plus castView is used where the same view needs both a field and a
        // listener; findRequiredViewAsType does both in one call for the plain fields below.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        //view属于target的成员变量  R.id.tv_right
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297939 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes right after an
        // accepted one, so a double tap sends one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            //幕后调研target.onViewClicked(view);方法，
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvSelectPerson = finder.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
        view = finder.findRequiredView(source, R.id.ll_select_person, "field 'llSelectPerson' and method 'onViewClicked'");
        target.llSelectPerson = finder.castView(view, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
        view2131297115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etException = finder.findRequiredViewAsType(source, R.id.et_exception, "field 'etException'", EditText.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);

        view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        view2131297485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor: clears the fields it set and detaches the three listeners.
     */
    @Override
    public void unbind() {
        // Read before super.unbind() so the local still holds the activity whatever the base class
        // does with its own reference.
        T target = this.target;
        super.unbind();
        target.tvRight = null;
        target.tvSelectPerson = null;
        target.llSelectPerson = null;
        target.etTitle = null;
        target.recyclerView = null;
        target.etException = null;
        target.tvType = null;
        target.rlType = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer keep the activity reachable.
        view2131297939.setOnClickListener(null);
        view2131297939 = null;
        view2131297115.setOnClickListener(null);
        view2131297115 = null;
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
    }
}
