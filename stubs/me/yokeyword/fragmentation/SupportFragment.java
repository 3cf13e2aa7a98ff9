// Replaces the Fragmentation library's SupportFragment: a support Fragment that reports when it
// becomes visible to the user or stops being so (resume/pause, show/hide, ViewPager page hint and the
// parent fragment's visibility), plus the back-key hook and soft-keyboard hiding.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SupportFragment extends Fragment {
    private boolean mSupportVisible;
    private boolean mResumedForVisibility;

    @Override
    public void onResume() {
        super.onResume();
        mResumedForVisibility = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumedForVisibility = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).isSupportVisible()
                : parent.isVisible() && parent.getUserVisibleHint());
        boolean visible = mResumedForVisibility && isAdded() && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            // Unlike the library, there is no onLazyInitView call on the first visible.
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            if (children != null) {
                for (Fragment child : children) {
                    if (child instanceof SupportFragment) {
                        ((SupportFragment) child).updateSupportVisible();
                    }
                }
            }
        }
    }

    /** Called when the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called when the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * The back key while this fragment is visible; return true to consume it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The fragment's layout inflater. Support Fragment 25.3.1 has only getLayoutInflater(Bundle);
     * the no-argument form the callers use came with later support versions.
     */
    public final LayoutInflater getLayoutInflater() {
        return getLayoutInflater(null);
    }

    /** Hides the soft keyboard. */
    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
