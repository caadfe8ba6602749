// Stand-in for Fragmentation's SupportFragment (library not served): lazy first-visible init, Back handling and child root fragments.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchLazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumedOrCreated()) {
            dispatchLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumedOrCreated() && !isHidden()) {
            dispatchLazyInit();
        }
    }

    private boolean isResumedOrCreated() {
        return isAdded() && getView() != null;
    }

    private void dispatchLazyInit() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Called once, the first time the fragment is visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Back pressed while this fragment is in front: true when it took the press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, Fragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    static void loadRoot(FragmentManager fm, int containerId, Fragment toFragment) {
        String tag = toFragment.getClass().getName();
        fm.beginTransaction().add(containerId, toFragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(fragment) ? fragmentClass.cast(fragment) : null;
    }

    /** Offers Back to the fragment in front (its children first); true when one took it. */
    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
                continue;
            }
            if (dispatchBack(fragment.getChildFragmentManager())) {
                return true;
            }
            return fragment instanceof SupportFragment && ((SupportFragment) fragment).onBackPressedSupport();
        }
        return false;
    }
}
