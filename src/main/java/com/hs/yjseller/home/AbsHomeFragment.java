package com.hs.yjseller.home;

import com.hs.yjseller.base.BaseFragment;

/**
 * Base of the pages VDNewMainActivity shows under its bottom tabs; the activity hides and shows
 * them, so each page reacts to onHiddenChanged.
 */
public abstract class AbsHomeFragment extends BaseFragment {
}
