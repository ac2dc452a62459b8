/*
 * Empty deprecated base for the bill fragments, adding nothing to BaseFragment.
 */
package com.hs.yjseller.fortune.billfragments;

import com.hs.yjseller.base.BaseFragment;

@Deprecated
public class BaseBillFragment extends BaseFragment {

	
}
